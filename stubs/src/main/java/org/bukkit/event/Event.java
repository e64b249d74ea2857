// Stand-in for the server API: only what the plugin calls, not the real server.
package org.bukkit.event;

public abstract class Event {
}
