// Stand-in for the server API: only what the plugin calls, not the real server.
package org.bukkit.inventory;

public interface PlayerInventory {

	ItemStack getItem(int index);
}
