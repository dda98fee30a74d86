/*
 * Defines the generator item as a furnace with a dark red name and one purple lore line.
 */
package me.bridatia.mineio.items;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;

public class REgenerator extends Item {

	public REgenerator() {
		super(ChatColor.DARK_RED + "RE Generator", ChatColor.DARK_PURPLE + "Used to create redstone energy from redstone ore.", Material.FURNACE);
	}

}
