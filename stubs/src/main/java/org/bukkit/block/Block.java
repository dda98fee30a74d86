// Stand-in, not the real server.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {

	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	public short burnTime;
	public ItemStack smelting, fuel, result;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
		if (!type.name().endsWith("FURNACE")) {
			burnTime = 0;
			smelting = fuel = result = null;
		}
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.x, y + face.y, z + face.z);
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	/**
	 * This stub always returns a Furnace whatever the type, while Bukkit gives a state matching
	 * the block.
	 */
	public Furnace getState() {
		return new Furnace(this);
	}

}
