// Bukkit stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * No player or cancelling, unlike Bukkit.
 */
public class BlockBreakEvent extends BlockEvent {
	public BlockBreakEvent(Block b) {
		super(b);
	}
}
