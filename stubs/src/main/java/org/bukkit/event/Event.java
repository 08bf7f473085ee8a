// Stand-in for Bukkit's Event; it also holds the player and the cancelled flag the stand-in's events share.
package org.bukkit.event;

import org.bukkit.entity.Player;

public abstract class Event {

	protected Player player;
	boolean cancelled;

	public Player getPlayer() { return player; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
