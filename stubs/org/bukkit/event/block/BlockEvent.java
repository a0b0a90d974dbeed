// Bukkit stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * Not an Event, unlike Bukkit's.
 */
public class BlockEvent {
	private final Block block;

	public BlockEvent(Block b) {
		block = b;
	}

	public Block getBlock() {
		return block;
	}
}
