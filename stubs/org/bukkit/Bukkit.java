// Bukkit stand-in.
package org.bukkit;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Any name gives the one world, unlike Bukkit, which gives null for unknown names.
	 */
	public static World getWorld(String name) {
		return server.world;
	}
}
