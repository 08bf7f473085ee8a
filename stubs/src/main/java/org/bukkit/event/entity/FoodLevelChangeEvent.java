// Stand-in for Bukkit's FoodLevelChangeEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {
	/**
	 * It carries no food level, unlike Bukkit's event.
	 */
	public FoodLevelChangeEvent(Player player) { this.player = player; }
}
