// Stand-in, not the real server.
package org.bukkit;

public enum Effect {
	COLOURED_DUST
}
