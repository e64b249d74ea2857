package me.LanleTo.MTWapens.Utils;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Keeps, per player, the moment from which that player may fire again.
 */
public class Cooldown {

	private static HashMap<UUID, Long> cooldowns = new HashMap<UUID, Long>();

	public static boolean checkCooldown(Player player) {
		Long until = cooldowns.get(player.getUniqueId());
		return until == null || until <= System.currentTimeMillis();
	}

	public static void setCooldown(Player player, int milliseconds) {
		cooldowns.put(player.getUniqueId(), System.currentTimeMillis() + milliseconds);
	}
}
