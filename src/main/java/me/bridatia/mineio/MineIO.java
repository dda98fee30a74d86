/*
 * Acts as the plugin entry point. On enable it creates the data folder, writes default options and
 * restores cell and generator state from cells.bin and gens.bin through SLAPI. It then registers
 * three listeners and three crafting recipes, starts the Cells timer and, if configured, runs the
 * updater. On disable it writes both collections back to the same files, so the state survives
 * restarts.
 */
package me.bridatia.mineio;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import me.bridatia.mineio.config.ConfigCreator;
import me.bridatia.mineio.config.ConfigManager;
import me.bridatia.mineio.items.REcell;
import me.bridatia.mineio.items.REgenerator;
import me.bridatia.mineio.items.REmeter;
import me.bridatia.mineio.listeners.BlockListener;
import me.bridatia.mineio.listeners.FurnaceListener;
import me.bridatia.mineio.listeners.PlayerInteractListener;

import net.gravitydevelopment.updater.Updater;

import org.bukkit.Material;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class MineIO extends JavaPlugin {
	
	public void onEnable() {
		if (!getDataFolder().exists()) {
			getDataFolder().mkdir();
		}
		registerConfig();
		// This runs before the listeners are registered, because it replaces the Cells collections
		// wholesale and would discard anything added earlier.
		loadLists();
		PluginManager pluginManager = getServer().getPluginManager();
		addListeners(pluginManager);
		addRecipes();
		Cells.startTimer(this);
		// registerConfig has already run, so options.yml holds the auto-update default by this
		// point.
		if (ConfigManager.autoUpdate) new Updater(this, 96501, this.getFile(), Updater.UpdateType.DEFAULT, true);
	}
	
	/**
	 * Each file loads in its own try, so a broken cells.bin does not stop gens.bin from loading. A
	 * missing or failed file leaves the empty defaults in Cells.
	 */
	private void loadLists() {
		try {
			String path = getDataFolder() + File.separator + "cells.bin";
			File file = new File(path);
			if (file.exists()) {
				Cells.cells = (HashMap) SLAPI.load(path);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			String path = getDataFolder() + File.separator + "gens.bin";
			File file = new File(path);
			if (file.exists()) {
				Cells.gens = (List) SLAPI.load(path);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void registerConfig() {
		ConfigCreator.createConfig();
	}
	
	public void onDisable() {
		try {
			SLAPI.save(Cells.cells, getDataFolder() + File.separator + "cells.bin");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			SLAPI.save(Cells.gens, getDataFolder() + File.separator + "gens.bin");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void addRecipes() {
		ShapedRecipe remeter = new ShapedRecipe(new REmeter().getItem());
		// Meter: one redstone above two iron ingots in the middle column.
		remeter.shape(" R ", " I ", " I ");
		remeter.setIngredient('R', Material.REDSTONE);
		remeter.setIngredient('I', Material.IRON_INGOT);
		getServer().addRecipe(remeter);
		ShapedRecipe recell = new ShapedRecipe(new REcell().getItem());
		// Cell: redstone blocks at the corners and centre, iron ingots on the edges.
		recell.shape("RIR", "IRI", "RIR");
		recell.setIngredient('R', Material.REDSTONE_BLOCK);
		recell.setIngredient('I', Material.IRON_INGOT);
		getServer().addRecipe(recell);
		ShapedRecipe regen = new ShapedRecipe(new REgenerator().getItem());
		// Generator: cobblestone at the corners, iron blocks on the edges, a redstone block in the
		// centre.
		regen.shape("CIC", "IBI", "CIC");
		regen.setIngredient('C', Material.COBBLESTONE);
		regen.setIngredient('B', Material.REDSTONE_BLOCK);
		regen.setIngredient('I', Material.IRON_BLOCK);
		getServer().addRecipe(regen);
	}
	
	private void addListeners(PluginManager pluginManager) {
		pluginManager.registerEvents(new PlayerInteractListener(this), this);
		pluginManager.registerEvents(new BlockListener(this), this);
		pluginManager.registerEvents(new FurnaceListener(this), this);
	}

}
