/*
 * Defines the meter item as a lit redstone torch with a dark red name and purple lore.
 */
package me.bridatia.mineio.items;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;

public class REmeter extends Item {

	public REmeter() {
		super(ChatColor.DARK_RED + "RE Meter", ChatColor.DARK_PURPLE + "Right click an RE Cell to view its charge.", Material.REDSTONE_TORCH_ON);
	}
	
}
