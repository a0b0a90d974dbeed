// Bukkit stand-in.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	private final Block block;

	public Location(World world, double x, double y, double z) {
		block = world.getBlockAt((int) x, (int) y, (int) z);
	}

	public Block getBlock() {
		return block;
	}

	/**
	 * Equal when on the same block, so fractions are ignored, unlike Bukkit.
	 */
	public boolean equals(Object o) {
		return o instanceof Location && ((Location) o).block == block;
	}
}
