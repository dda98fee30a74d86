// Stand-in, not the real server.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * asNMSCopy keeps only the item type, unlike CraftBukkit, which also copies amount, durability and
 * meta.
 */
public class CraftItemStack {

	public static net.minecraft.server.v1_8_R3.ItemStack asNMSCopy(ItemStack item) {
		return item == null || item.getType() == Material.AIR ? null : new net.minecraft.server.v1_8_R3.ItemStack(item.getType());
	}

}
