// Stand-in for Bukkit's Location.
package org.bukkit;

import org.bukkit.block.Block;

public class Location implements Cloneable {

	World world;
	double x, y, z;
	float yaw, pitch;

	public Location(World world, double x, double y, double z) { this(world, x, y, z, 0, 0); }

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch;
	}

	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public float getYaw() { return yaw; }
	public float getPitch() { return pitch; }
	public Block getBlock() { return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

	public Location subtract(double x, double y, double z) {
		this.x -= x; this.y -= y; this.z -= z;
		return this;
	}

	@Override
	public Location clone() { return new Location(world, x, y, z, yaw, pitch); }

	/**
	 * This prints only the world name and coordinates, not Bukkit's Location{world=...} form with
	 * yaw and pitch.
	 */
	@Override
	public String toString() { return world.getName() + " " + x + " " + y + " " + z; }
}
