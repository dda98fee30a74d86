// Stand-in, not the real server.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.inventory.FurnaceInventory;

public class Furnace {

	private final Block block;
	private Material type;

	public Furnace(Block block) {
		this.block = block;
		type = block.getType();
	}

	public Block getBlock() {
		return block;
	}

	public short getBurnTime() {
		return block.burnTime;
	}

	public void setBurnTime(short burnTime) {
		block.burnTime = burnTime;
	}

	public void setType(Material type) {
		this.type = type;
	}

	/**
	 * force is ignored and nothing is returned here, while Bukkit's update returns a boolean.
	 */
	public void update(boolean force) {
		block.setType(type);
	}

	public FurnaceInventory getInventory() {
		return new FurnaceInventory(block);
	}

}
