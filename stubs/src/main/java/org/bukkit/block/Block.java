// Stand-in for Bukkit's Block: a type and a data value at a place.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	final World world;
	final int x, y, z;
	Material type = Material.AIR;
	byte data;

	public Block(World world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }

	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	public byte getData() { return data; }
	public void setData(byte data) { this.data = data; }
	public BlockState getState() { return new BlockState(this); }
}
