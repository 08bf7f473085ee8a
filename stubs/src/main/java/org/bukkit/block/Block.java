// Stand-in for Bukkit's Block: a type and a data value at a place.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {

	Material type = Material.AIR;
	byte data;

	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	public byte getData() { return data; }
	public void setData(byte data) { this.data = data; }
	public BlockState getState() { return new BlockState(this); }
}
