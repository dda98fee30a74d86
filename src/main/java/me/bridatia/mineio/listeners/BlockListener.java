/*
 * Keeps the cell and generator records in Cells in step with the world. Placing the matching
 * custom item registers the block. Breaking a registered block unregisters it and drops that item
 * back. Cells and generators have parallel handlers on the same two events.
 */
package me.bridatia.mineio.listeners;

import me.bridatia.mineio.Cells;
import me.bridatia.mineio.MineIO;
import me.bridatia.mineio.items.REcell;
import me.bridatia.mineio.items.REgenerator;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;

public class BlockListener implements Listener {

	private MineIO plugin = null;

	public BlockListener(MineIO plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onCellPlace(BlockPlaceEvent e) {
		Block b = e.getBlockPlaced();
		ItemStack blockis = e.getItemInHand();
		// Every placement reaches this handler, but only an item matching the cell item registers
		// the block.
		if (new REcell().isEqual(blockis)) {
			Cells.addCell(b);
		}
	}

	@EventHandler
	public void onCellBreak(BlockBreakEvent e) {
		Block b = e.getBlock();
		if (Cells.isCell(b) && !e.isCancelled()) {
			Cells.removeCell(b);
			// Cancelling stops the vanilla break and its normal drop, so the block is cleared by
			// hand and only the cell item drops.
			e.setCancelled(true);
			b.setType(Material.AIR);
			e.getPlayer().getWorld().dropItemNaturally(b.getLocation(), new REcell().getItem());
		}
	}

	@EventHandler
	public void onGenPlace(BlockPlaceEvent e) {
		Block b = e.getBlockPlaced();
		ItemStack blockis = e.getItemInHand();
		if (new REgenerator().isEqual(blockis)) {
			// Generators are kept as location codes, so a break must rebuild the same code from
			// the block's location to remove it.
			Cells.gens.add(Cells.getLocCode(b.getLocation()));
		}
	}

	@EventHandler
	public void onGenBreak(BlockBreakEvent e) {
		Block b = e.getBlock();
		if (Cells.isGen(b) && !e.isCancelled()) {
			e.setCancelled(true);
			b.setType(Material.AIR);
			Cells.gens.remove(Cells.getLocCode(b.getLocation()));
			e.getPlayer().getWorld().dropItemNaturally(b.getLocation(), new REgenerator().getItem());
		}
	}

}
