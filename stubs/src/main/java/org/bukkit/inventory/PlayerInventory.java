// Stand-in, not the real server.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;

public class PlayerInventory {

	private final List<ItemStack> items = new ArrayList<>();

	/**
	 * This stub returns nothing and prints, while Bukkit returns the items that did not fit.
	 */
	public void addItem(ItemStack... items) {
		this.items.addAll(Arrays.asList(items));
		Bukkit.getServer().out.println("inventory " + this.items);
	}

}
