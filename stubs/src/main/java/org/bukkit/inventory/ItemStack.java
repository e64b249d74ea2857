// Stand-in for the server API: only what the plugin calls, not the real server.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final String name;
	private short durability;
	private int amount = 1;

	public ItemStack(Material type, int durability, String name) {
		this.type = type;
		this.durability = (short) durability;
		this.name = name;
	}

	public Material getType() {
		return type;
	}

	public boolean hasItemMeta() {
		// Only a name counts as meta here; Bukkit counts enchantments and other meta too.
		return name != null;
	}

	public ItemMeta getItemMeta() {
		return () -> name;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}
}
