// Stand-in, not the real server.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Carries no player or replaced block, unlike Bukkit's BlockPlaceEvent.
 */
public class BlockPlaceEvent extends Event {

	private final Block placed;
	private final ItemStack itemInHand;

	public BlockPlaceEvent(Block placed, ItemStack itemInHand) {
		this.placed = placed;
		this.itemInHand = itemInHand;
	}

	public Block getBlockPlaced() {
		return placed;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

}
