// Stand-in for the server API: only what the plugin calls, not the real server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerItemHeldEvent extends Event {

	private final Player player;
	private final int newSlot;

	public PlayerItemHeldEvent(Player player, int newSlot) {
		this.player = player;
		this.newSlot = newSlot;
	}

	public Player getPlayer() {
		return player;
	}

	public int getNewSlot() {
		return newSlot;
	}
}
