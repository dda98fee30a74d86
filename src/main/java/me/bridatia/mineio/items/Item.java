/*
 * Base for the plugin's custom items. The constructor builds one ItemStack with a display name and
 * a single lore line, using the three values each subclass passes in. giveItem adds that stack to
 * a player's inventory and refreshes the inventory. isEqual recognises a stack by its display name
 * and material.
 */
package me.bridatia.mineio.items;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Item {
	
	private String name;
	private List lore;
	private Material mat;
	private ItemStack item;
	
	public Item(String name, String lore, Material mat) {
		this.name = name;
		this.lore = getLoreFromString(lore);
		this.mat = mat;
		item = new ItemStack(this.mat);
		ItemMeta im = item.getItemMeta();
		im.setLore(this.lore);
		im.setDisplayName(this.name);
		item.setItemMeta(im);
	}
	
	public ItemStack getItem() {
		return item;
	}
	
	/**
	 * Lore and amount are not compared. A stack without item meta or a display name never matches.
	 */
	public boolean isEqual(ItemStack is) {
		if (is.hasItemMeta()) {
			if (is.getItemMeta().hasDisplayName()) {
				if (is.getItemMeta().getDisplayName().equals(name)) {
					if (is.getType() == mat) {
						return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * The whole text becomes a single lore line; it is not split.
	 */
	private List getLoreFromString(String loreText) {
		List<String> list = new ArrayList<>();
		list.add(loreText);
		return list;
	}
	
	public void giveItem(Player p) {
		p.getInventory().addItem(item);
		p.updateInventory();
	}

}
