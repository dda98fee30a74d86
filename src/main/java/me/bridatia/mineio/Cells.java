/*
 * Tracks stored redstone energy per cell block in a static map keyed by "world:x:y:z" strings,
 * plus a separate list of generator location codes. getLocCode builds these keys from a block's
 * location and getLocation parses them back, so every lookup goes through the block's location.
 * startTimer runs a repeating sync task. For each cell it shows particles on empty neighbouring
 * blocks and spends 20 power to light each idle furnace beside it that has something to smelt.
 */
package me.bridatia.mineio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.bridatia.mineio.libraries.ParticleEffect;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Furnace;
import org.bukkit.scheduler.BukkitScheduler;

public class Cells {
	
	/**
	 * Maps each cell code to its stored power. It is package-private so MineIO can replace it with
	 * the map read from cells.bin.
	 */
	static HashMap<String, Integer> cells = new HashMap<>();
	public static List<String> gens = new ArrayList<>();
	
	public static void startTimer(MineIO plugin) {
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
		// The first run comes after 1 tick, then one every 5 ticks, on the main server thread.
		scheduler.scheduleSyncRepeatingTask(plugin, new Runnable() {

			@Override
			public void run() {
				for (String locCode : cells.keySet()) {
					Location l = getLocation(locCode);
					// Bukkit.getWorld returns null when the named world is not loaded, so cells in
					// unloaded worlds are skipped instead of read.
					if (l.getWorld() == null) {
						continue;
					}
					Block cell = l.getBlock();
					Block north = cell.getRelative(BlockFace.NORTH);
					Block south = cell.getRelative(BlockFace.SOUTH);
					Block east = cell.getRelative(BlockFace.EAST);
					Block west = cell.getRelative(BlockFace.WEST);
					Block down = cell.getRelative(BlockFace.DOWN);
					Block up = cell.getRelative(BlockFace.UP);
					// An air block on a side gets orange particles at its centre. The same test
					// repeats for south, east, west and below.
					if (north.getType() == Material.AIR) {
						ParticleEffect.REDSTONE.display(new ParticleEffect.OrdinaryColor(Color.ORANGE), north.getLocation().add(0.5, 0.5, 0.5), 20);
					} else if (north.getType() == Material.FURNACE) {
						Furnace f = (Furnace) north.getState();
						// A burn time of 0 means the furnace is not burning; one that is already
						// lit is left alone, so it is not paid for twice.
						if (f.getBurnTime() == 0) {
							// Only a furnace with a non-empty smelting slot is lit, so empty
							// furnaces draw no power.
							if (f.getInventory().getSmelting() != null) {
								if (f.getInventory().getSmelting().getType() != Material.AIR) {
									// Each side pays on its own, so a cell with furnaces on all
									// five sides can spend 100 per pass. If the charge is below
									// 20, the furnace stays unlit.
									if (removePower(cell, 20)) {
										f.setType(Material.BURNING_FURNACE);
										f.setBurnTime((short) 200);
										// update(true) forces the changed type and burn time onto
										// the block. The 200 burn time is 200 ticks, which is ten
										// seconds at 20 ticks per second.
										f.update(true);
									}
								}
							}
						}
					}
					if (south.getType() == Material.AIR) {
						ParticleEffect.REDSTONE.display(new ParticleEffect.OrdinaryColor(Color.ORANGE), south.getLocation().add(0.5, 0.5, 0.5), 20);
					} else if (south.getType() == Material.FURNACE) {
						Furnace f = (Furnace) south.getState();
						if (f.getBurnTime() == 0) {
							if (f.getInventory().getSmelting() != null) {
								if (f.getInventory().getSmelting().getType() != Material.AIR) {
									if (removePower(cell, 20)) {
										f.setType(Material.BURNING_FURNACE);
										f.setBurnTime((short) 200);
										f.update(true);
									}
								}
							}
						}
					}
					if (east.getType() == Material.AIR) {
						ParticleEffect.REDSTONE.display(new ParticleEffect.OrdinaryColor(Color.ORANGE), east.getLocation().add(0.5, 0.5, 0.5), 20);
					} else if (east.getType() == Material.FURNACE) {
						Furnace f = (Furnace) east.getState();
						if (f.getBurnTime() == 0) {
							if (f.getInventory().getSmelting() != null) {
								if (f.getInventory().getSmelting().getType() != Material.AIR) {
									if (removePower(cell, 20)) {
										f.setType(Material.BURNING_FURNACE);
										f.setBurnTime((short) 200);
										f.update(true);
									}
								}
							}
						}
					}
					if (west.getType() == Material.AIR) {
						ParticleEffect.REDSTONE.display(new ParticleEffect.OrdinaryColor(Color.ORANGE), west.getLocation().add(0.5, 0.5, 0.5), 20);
					} else if (west.getType() == Material.FURNACE) {
						Furnace f = (Furnace) west.getState();
						if (f.getBurnTime() == 0) {
							if (f.getInventory().getSmelting() != null) {
								if (f.getInventory().getSmelting().getType() != Material.AIR) {
									if (removePower(cell, 20)) {
										f.setType(Material.BURNING_FURNACE);
										f.setBurnTime((short) 200);
										f.update(true);
									}
								}
							}
						}
					}
					if (down.getType() == Material.AIR) {
						ParticleEffect.REDSTONE.display(new ParticleEffect.OrdinaryColor(Color.ORANGE), down.getLocation().add(0.5, 0.5, 0.5), 20);
					} else if (down.getType() == Material.FURNACE) {
						Furnace f = (Furnace) down.getState();
						if (f.getBurnTime() == 0) {
							if (f.getInventory().getSmelting() != null) {
								if (f.getInventory().getSmelting().getType() != Material.AIR) {
									if (removePower(cell, 20)) {
										f.setType(Material.BURNING_FURNACE);
										f.setBurnTime((short) 200);
										f.update(true);
									}
								}
							}
						}
					}
					// The block above only gets blue particles; a furnace there is never powered.
					if (up.getType() == Material.AIR) {
						ParticleEffect.REDSTONE.display(new ParticleEffect.OrdinaryColor(Color.BLUE), up.getLocation().add(0.5, 0.5, 0.5), 20);
					}
				}
			}
			
		}, 1L, 5L);
	}
	
	/**
	 * A new cell starts at 0. Adding one that already exists overwrites it and resets its charge
	 * to 0.
	 */
	public static void addCell(Block b) {
		String locCode = getLocCode(b.getLocation());
		cells.put(locCode, 0);
	}
	
	/**
	 * The block must already be a cell; otherwise unboxing the missing value throws
	 * NullPointerException.
	 */
	public static void addPower(Block b, int power) {
		String locCode = getLocCode(b.getLocation());
		int currentPower = cells.get(locCode);
		cells.put(locCode, currentPower + power);
	}
	
	public static boolean removePower(Block b, int power) {
		String locCode = getLocCode(b.getLocation());
		int currentPower = cells.get(locCode);
		// Power may not go below zero. With 30 stored, removing 20 leaves 10 and returns true;
		// with 15 stored it returns false and nothing changes. Removing exactly the stored amount
		// reaches 0 and succeeds.
		if (currentPower - power < 0) {
			return false;
		} else {
			cells.put(locCode, currentPower - power);
			return true;
		}
	}
	
	public static int getPower(Block b) {
		return cells.get(getLocCode(b.getLocation()));
	}
	
	public static boolean isCell(Block b) {
		return cells.containsKey(getLocCode(b.getLocation()));
	}
	
	public static boolean isGen(Block b) {
		return gens.contains(getLocCode(b.getLocation()));
	}
	
	public static void removeCell(Block b) {
		String locCode = getLocCode(b.getLocation());
		cells.remove(locCode);
	}
	
	/**
	 * Reverses getLocCode: "world:10.0:64.0:-3.0" splits into a world name and three coordinates.
	 * The world is null if that world is not loaded.
	 */
	public static Location getLocation(String locCode) {
		String[] codes = locCode.split(":");
		World world = Bukkit.getWorld(codes[0]);
		double x = Double.parseDouble(codes[1]);
		double y = Double.parseDouble(codes[2]);
		double z = Double.parseDouble(codes[3]);
		return new Location(world, x, y, z);
	}
	
	/**
	 * Block locations hold whole-number doubles, so a block at 10, 64, -3 in world "world" gives
	 * "world:10.0:64.0:-3.0". Keys only match when they are built the same way from a block
	 * location.
	 */
	public static String getLocCode(Location loc) {
		double x = loc.getX();
		double y = loc.getY();
		double z = loc.getZ();
		String world = loc.getWorld().getName();
		return world + ":" + x + ":" + y + ":" + z;
	}

}
