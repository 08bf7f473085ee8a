// Stand-in for Bukkit's EntityDamageEvent; the stand-in's only entities are players.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
	public EntityDamageEvent(Player player) { this.player = player; }
}
