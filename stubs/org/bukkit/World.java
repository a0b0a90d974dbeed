// Bukkit stand-in: one world; each block made once.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;

public class World {
	private final Map<String, Block> blocks = new HashMap<>();

	public String getName() {
		return "world";
	}

	Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block(this, x, y, z));
	}
}
