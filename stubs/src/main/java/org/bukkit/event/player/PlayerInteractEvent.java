// Stand-in for Bukkit's PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends Event {

	final Action action;
	final ItemStack item;

	/**
	 * It has no clicked block or face, unlike Bukkit's event.
	 */
	public PlayerInteractEvent(Player player, Action action, ItemStack item) { this.player = player; this.action = action; this.item = item; }

	public Action getAction() { return action; }
	public ItemStack getItem() { return item; }
}
