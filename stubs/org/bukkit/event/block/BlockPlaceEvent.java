// Bukkit stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * No player or cancelling, unlike Bukkit.
 */
public class BlockPlaceEvent extends BlockEvent {
	public BlockPlaceEvent(Block b) {
		super(b);
	}
}
