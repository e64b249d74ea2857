// Stand-in for the server API: only what the plugin calls, not the real server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	BukkitScheduler getScheduler();

	PluginManager getPluginManager();
}
