// Stand-in, not the real server.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	public final PrintStream out;
	public final World world = new World("world");
	public final Player player = new Player(world);
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<ShapedRecipe> recipes = new ArrayList<>();

	public Server(PrintStream out) {
		this.out = out;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void addRecipe(ShapedRecipe recipe) {
		recipes.add(recipe);
	}

	/**
	 * Crafting here needs an exact nine-slot match, without the shifting or mirroring the game
	 * allows.
	 */
	public ItemStack craft(Material[] grid) {
		for (ShapedRecipe recipe : recipes) {
			if (Arrays.equals(recipe.getGrid(), grid)) {
				return recipe.getResult();
			}
		}
		return null;
	}

}
