/*
 * On enable, copies the default config.yml into place unless one exists, then registers the
 * GunShot and onGunHold listeners.
 */
package me.LanleTo.MTWapens;

import me.LanleTo.MTWapens.Events.GunShot;
import me.LanleTo.MTWapens.Events.onGunHold;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(new GunShot(), this);
		getServer().getPluginManager().registerEvents(new onGunHold(), this);
	}
}
