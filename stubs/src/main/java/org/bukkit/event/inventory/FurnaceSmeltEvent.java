// Stand-in, not the real server.
package org.bukkit.event.inventory;

import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Has Bukkit's getters and setResult, but unlike Bukkit's event it cannot be cancelled.
 */
public class FurnaceSmeltEvent extends Event {

	private final Block block;
	private final ItemStack source;
	private ItemStack result;

	public FurnaceSmeltEvent(Block block, ItemStack source, ItemStack result) {
		this.block = block;
		this.source = source;
		this.result = result;
	}

	public Block getBlock() {
		return block;
	}

	public ItemStack getSource() {
		return source;
	}

	public ItemStack getResult() {
		return result;
	}

	public void setResult(ItemStack result) {
		this.result = result;
	}

}
