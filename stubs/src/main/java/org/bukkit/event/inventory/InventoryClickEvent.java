// Stand-in, not the real server.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.FurnaceInventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	private final FurnaceInventory inventory;
	private final ItemStack current;

	public InventoryClickEvent(FurnaceInventory inventory, ItemStack current) {
		this.inventory = inventory;
		this.current = current;
	}

	public FurnaceInventory getInventory() {
		return inventory;
	}

	public ItemStack getCurrentItem() {
		return current;
	}

}
