// Bukkit stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockRedstoneEvent extends BlockEvent {
	private final int oldCurrent;
	private int newCurrent;

	public BlockRedstoneEvent(Block b, int oldC, int newC) {
		super(b);
		oldCurrent = oldC;
		newCurrent = newC;
	}

	public int getOldCurrent() {
		return oldCurrent;
	}

	public int getNewCurrent() {
		return newCurrent;
	}

	public void setNewCurrent(int newC) {
		newCurrent = newC;
	}
}
