/*
 * Shows a gun's durability and fixed magazine size when a player switches the hotbar to one of the
 * five named wooden hoes, the same status lines GunShot sends after each shot. The item is looked
 * up by the event's new slot index, because the held item has not changed yet when this event
 * fires.
 */
package me.LanleTo.MTWapens.Events;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class onGunHold implements Listener {

	@EventHandler
	public void onPlayerItemHeldEvent(PlayerItemHeldEvent e) {
		
		Player p = e.getPlayer();
		
		// An empty slot gives null here, so the next condition tests for null first.
		ItemStack newSlotItem = p.getInventory().getItem(e.getNewSlot());
		
		// Uses the same material and coloured-name rules as GunShot. Names and colours must stay
		// in step with it, or the status lines will not appear.
		if(newSlotItem != null && newSlotItem.getType() == Material.WOOD_HOE && newSlotItem.hasItemMeta()) {
			ItemMeta newSlotItemMeta = newSlotItem.getItemMeta();
			if (newSlotItemMeta.getDisplayName() != null && newSlotItemMeta.getDisplayName().equals(ChatColor.DARK_GRAY + "Desert Eagle")) {
				// The durability shown is the remaining shot count that GunShot lowers by one per
				// shot.
				p.sendMessage(ChatColor.BLUE + "Durability: " + ChatColor.GREEN + newSlotItem.getDurability());
				p.sendMessage(ChatColor.BLUE + "Ammo: " + ChatColor.GREEN
						+ "∞" + ChatColor.WHITE + "/" + ChatColor.RED + "7");
			} else if (newSlotItemMeta.getDisplayName() != null && newSlotItemMeta.getDisplayName().equals(ChatColor.DARK_GRAY + "Magnum 44")) {
				p.sendMessage(ChatColor.BLUE + "Durability: " + ChatColor.GREEN + newSlotItem.getDurability());
				p.sendMessage(ChatColor.BLUE + "Ammo: " + ChatColor.GREEN
						+ "∞" + ChatColor.WHITE + "/" + ChatColor.RED + "8");
			} else if (newSlotItemMeta.getDisplayName() != null && newSlotItemMeta.getDisplayName().equals(ChatColor.DARK_GRAY + "Glock 19")) {
				p.sendMessage(ChatColor.BLUE + "Durability: " + ChatColor.GREEN + newSlotItem.getDurability());
				p.sendMessage(ChatColor.BLUE + "Ammo: " + ChatColor.GREEN
						+ "∞" + ChatColor.WHITE + "/" + ChatColor.RED + "10");	
			} else if (newSlotItemMeta.getDisplayName() != null && newSlotItemMeta.getDisplayName().equals(ChatColor.GRAY + "Walther P99")) {
				p.sendMessage(ChatColor.BLUE + "Durability: " + ChatColor.GREEN + newSlotItem.getDurability());
				p.sendMessage(ChatColor.BLUE + "Ammo: " + ChatColor.GREEN
						+ "∞" + ChatColor.WHITE + "/" + ChatColor.RED + "10");	
			} else if (newSlotItemMeta.getDisplayName() != null && newSlotItemMeta.getDisplayName().equals(ChatColor.WHITE + "M16A4")) {
				p.sendMessage(ChatColor.BLUE + "Durability: " + ChatColor.GREEN + newSlotItem.getDurability());
				p.sendMessage(ChatColor.BLUE + "Ammo: " + ChatColor.GREEN
						+ "∞" + ChatColor.WHITE + "/" + ChatColor.RED + "25");	
			} 
		}
	}

}
