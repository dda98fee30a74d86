/*
 * Defines the cell item: a redstone block with a dark red name and purple lore.
 */
package me.bridatia.mineio.items;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;

public class REcell extends Item {

	public REcell() {
		super(ChatColor.DARK_RED + "RE Cell", ChatColor.DARK_PURPLE + "Used to store a Redstone Energy Charge.", Material.REDSTONE_BLOCK);
	}

}
