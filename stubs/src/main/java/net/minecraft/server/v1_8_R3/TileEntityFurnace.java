// Stand-in, not the real server.
package net.minecraft.server.v1_8_R3;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;

public class TileEntityFurnace {

	/**
	 * This stub has just six fuels, while the server has many more.
	 */
	private static final List<Material> FUELS = Arrays.asList(Material.COAL, Material.WOOD, Material.LOG, Material.STICK,
			Material.LAVA_BUCKET, Material.BLAZE_ROD);

	public static boolean isFuel(ItemStack item) {
		return item != null && FUELS.contains(item.type);
	}

}
