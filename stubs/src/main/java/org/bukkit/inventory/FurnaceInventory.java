// Stand-in, not the real server.
package org.bukkit.inventory;

import org.bukkit.block.Block;
import org.bukkit.block.Furnace;
import org.bukkit.event.inventory.InventoryType;

public class FurnaceInventory {

	private final Block block;

	public FurnaceInventory(Block block) {
		this.block = block;
	}

	public InventoryType getType() {
		return InventoryType.FURNACE;
	}

	public Furnace getHolder() {
		return new Furnace(block);
	}

	public int getSize() {
		return 3;
	}

	/**
	 * Reads the block's smelting field, where Bukkit reads the inventory's smelting slot.
	 */
	public ItemStack getSmelting() {
		return block.smelting;
	}

}
