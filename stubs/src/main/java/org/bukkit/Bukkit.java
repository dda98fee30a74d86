// Stand-in, not the real server.
package org.bukkit;

public class Bukkit {

	private static Server server;

	/**
	 * This stub replaces any earlier server, while Bukkit throws on a second one.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static Server getServer() {
		return server;
	}

	public static World getWorld(String name) {
		return server.world.getName().equals(name) ? server.world : null;
	}

}
