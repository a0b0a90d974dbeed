// Bukkit stand-in: each change of type is printed.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;

	public Block(World w, int bx, int by, int bz) {
		world = w;
		x = bx;
		y = by;
		z = bz;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Material getType() {
		return type;
	}

	/**
	 * Prints every change, which Bukkit does not.
	 */
	public void setType(Material t) {
		type = t;
		System.out.println(x + " " + y + " " + z + " " + t);
	}
}
