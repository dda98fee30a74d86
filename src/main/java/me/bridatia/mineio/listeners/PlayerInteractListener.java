/*
 * Lets a player read a cell's stored power by right-clicking it with the meter item, which sends
 * the value as a green chat line ending in RE.
 */
package me.bridatia.mineio.listeners;

import me.bridatia.mineio.Cells;
import me.bridatia.mineio.MineIO;
import me.bridatia.mineio.items.REmeter;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteractListener implements Listener {

	private MineIO plugin = null;

	public PlayerInteractListener(MineIO plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Action a = e.getAction();
		if (a == Action.RIGHT_CLICK_BLOCK && (p.getItemInHand() != null && p.getItemInHand().getType() != Material.AIR) && new REmeter().isEqual(p.getItemInHand())) {
			// Any right-click on a block with the meter is cancelled, even one on a non-cell. The
			// inventory is then resent so the client matches the server.
			e.setCancelled(true);
			p.updateInventory();
			// Only redstone blocks that Cells also reports as cells answer. For example, a power
			// of 2000 shows as "2000 RE".
			if (e.getClickedBlock().getType() == Material.REDSTONE_BLOCK) {
				Block block = e.getClickedBlock();
				if (Cells.isCell(block)) {
					String power = "" + Cells.getPower(block);
					p.sendMessage(ChatColor.GREEN + power + " RE");
				}
			}
		}
	}

}
