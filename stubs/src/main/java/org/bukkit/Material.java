// Stand-in for the server API: only what the plugin calls, not the real server.
package org.bukkit;

public enum Material {
	WOOD_HOE, STICK
}
