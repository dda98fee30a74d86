// Stand-in, not the real server.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {

	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block(this, x, y, z));
	}

	/**
	 * This stub only prints, while Bukkit spawns an item entity.
	 */
	public void dropItemNaturally(Location location, ItemStack item) {
		Bukkit.getServer().out.println("drop " + item + " at " + location);
	}

	public void tick() {
		for (Block block : blocks.values()) {
			if (block.burnTime > 0 && --block.burnTime == 0 && block.getType() == Material.BURNING_FURNACE) {
				block.setType(Material.FURNACE);
			}
		}
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {

		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
				float offsetZ, float speed, int particleCount, int radius) {
			// This stub prints the offsets scaled back to 0–255 instead of sending particles to
			// players.
			Bukkit.getServer().out.println("particle " + effect + " " + Math.round(offsetX * 255) + ","
					+ Math.round(offsetY * 255) + "," + Math.round(offsetZ * 255) + " at " + location + " to " + radius + " blocks");
		}

	}

}
