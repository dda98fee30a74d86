// Stand-in, not the real server.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class ShapedRecipe {

	private final ItemStack result;
	private final Material[] grid = new Material[9];
	private String shape = "";

	public ShapedRecipe(ItemStack result) {
		this.result = result;
	}

	public ItemStack getResult() {
		return result;
	}

	public ShapedRecipe shape(String... rows) {
		shape = String.join("", rows);
		Arrays.fill(grid, Material.AIR);
		return this;
	}

	/**
	 * Needs a nine-character shape; Bukkit also takes smaller shapes and rejects unknown keys.
	 */
	public ShapedRecipe setIngredient(char key, Material ingredient) {
		for (int i = 0; i < grid.length; i++) {
			if (shape.charAt(i) == key) {
				grid[i] = ingredient;
			}
		}
		return this;
	}

	public Material[] getGrid() {
		return grid;
	}

}
