// Stand-in, not the real server.
package org.bukkit.event.inventory;

public enum InventoryType {
	FURNACE
}
