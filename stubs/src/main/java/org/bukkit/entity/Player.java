// Stand-in, not the real server.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player {

	private final World world;
	private final PlayerInventory inventory = new PlayerInventory();
	private ItemStack itemInHand;

	public Player(World world) {
		this.world = world;
	}

	public World getWorld() {
		return world;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * This stub does nothing here, while Bukkit resends the inventory to the client.
	 */
	public void updateInventory() {
	}

	public void sendMessage(String message) {
		Bukkit.getServer().out.println("message " + message);
	}

}
