// Stand-in for Bukkit's AsyncPlayerChatEvent: the line shown is String.format(format, name, message).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class AsyncPlayerChatEvent extends Event {

	final String message;
	String format = "<%1$s> %2$s";

	public AsyncPlayerChatEvent(Player player, String message) { this.player = player; this.message = message; }

	public String getMessage() { return message; }
	public String getFormat() { return format; }
	public void setFormat(String format) { this.format = format; }
}
