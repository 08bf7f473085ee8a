// Stand-in for Bukkit's BlockState: a block's type and data at the time it was taken.
package org.bukkit.block;

import org.bukkit.Material;

public class BlockState {

	final Block block;
	final Material type;
	final byte data;

	BlockState(Block block) { this.block = block; this.type = block.type; this.data = block.data; }

	public boolean update(boolean force) {
		block.type = type;
		block.data = data;
		return true;
	}
}
