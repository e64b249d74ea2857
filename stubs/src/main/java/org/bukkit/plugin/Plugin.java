// Stand-in for the server API: only what the plugin calls, not the real server.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

	FileConfiguration getConfig();
}
