// Stand-in, not the real server.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.FurnaceInventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	private final FurnaceInventory inventory;
	private final int rawSlot;
	private final boolean shift;
	private final ItemStack current, cursor;

	public InventoryClickEvent(FurnaceInventory inventory, int rawSlot, boolean shift, ItemStack current, ItemStack cursor) {
		this.inventory = inventory;
		this.rawSlot = rawSlot;
		this.shift = shift;
		this.current = current;
		this.cursor = cursor;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public boolean isShiftClick() {
		return shift;
	}

	public ItemStack getCursor() {
		return cursor;
	}

	/**
	 * This stub always gives a furnace inventory, while Bukkit's event can carry any inventory.
	 */
	public FurnaceInventory getInventory() {
		return inventory;
	}

	public ItemStack getCurrentItem() {
		return current;
	}

}
