// Stand-in for the server API: only what the plugin calls, not the real server.
package org.bukkit.entity;

import org.bukkit.inventory.PlayerInventory;
import org.bukkit.projectiles.ProjectileSource;

public interface Player extends Entity, ProjectileSource {

	<T extends Projectile> T launchProjectile(Class<? extends T> projectile);

	PlayerInventory getInventory();

	void sendMessage(String message);
}
