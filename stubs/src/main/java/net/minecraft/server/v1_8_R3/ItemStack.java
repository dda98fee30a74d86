// Stand-in, not the real server.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Material;

public class ItemStack {

	/**
	 * This stub keeps only the material, while the server's stack also has a count and damage.
	 */
	final Material type;

	public ItemStack(Material type) {
		this.type = type;
	}

}
