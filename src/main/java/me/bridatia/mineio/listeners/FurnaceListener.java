/*
 * Turns furnaces registered as generators into power sources. Smelting redstone ore in one adds
 * 1000 power to a cell directly below it and yields nothing. Any other smelt in a generator is
 * cancelled. Clicks that would put anything but redstone ore or fuel into a generator are blocked.
 * Ordinary furnaces are left alone by both handlers.
 */
package me.bridatia.mineio.listeners;

import me.bridatia.mineio.Cells;
import me.bridatia.mineio.MineIO;

import net.minecraft.server.v1_8_R3.TileEntityFurnace;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.FurnaceInventory;
import org.bukkit.inventory.ItemStack;

public class FurnaceListener implements Listener {

	private MineIO plugin = null;

	public FurnaceListener(MineIO plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onSmelt(FurnaceSmeltEvent e) {
		Block b = e.getBlock();
		Block cell = b.getRelative(BlockFace.DOWN);
		if (Cells.isGen(b)) {
			// Both conditions must hold: a cell under the furnace and redstone ore as the source.
			// With either one missing, the smelt is cancelled.
			if (Cells.isCell(cell) && e.getSource().getType() == Material.REDSTONE_ORE) {
				Cells.addPower(cell, 1000);
				// An AIR result leaves the output slot empty, so the ore becomes only power.
				e.setResult(new ItemStack(Material.AIR));
			} else {
				e.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onBurn(InventoryClickEvent e) {
		if (e.getInventory().getType() == InventoryType.FURNACE) {
			FurnaceInventory f = (FurnaceInventory) e.getInventory();
			// The holder's block is what Cells knows as a generator, so that block is checked
			// rather than the clicked slot.
			Block b = f.getHolder().getBlock();
			// Only an item going in is checked: the cursor's in the furnace's slots, the clicked one on a shift click.
			ItemStack item = e.getRawSlot() < f.getSize() ? e.getCursor() : e.isShiftClick() ? e.getCurrentItem() : null;
			if (Cells.isGen(b) && item != null) {
				// In a generator only redstone ore, furnace fuel or nothing can be put in.
				if (item.getType() != Material.REDSTONE_ORE && !isFuel(item)
						&& item.getType() != Material.AIR) {
					e.setCancelled(true);
				}
			}
		}
	}

	private static boolean isFuel(ItemStack item) {
		// The server's own fuel check runs on a server-side copy of the item, so anything that
		// burns in a vanilla furnace counts as fuel.
		return TileEntityFurnace.isFuel(CraftItemStack.asNMSCopy(item));
	}

}
