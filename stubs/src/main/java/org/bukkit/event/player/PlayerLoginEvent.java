// Stand-in for Bukkit's PlayerLoginEvent: the host sets KICK_FULL before the event when the server is full.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerLoginEvent extends Event {

	public enum Result { ALLOWED, KICK_FULL, KICK_OTHER }

	Result result = Result.ALLOWED;
	String message = "";

	public PlayerLoginEvent(Player player) { this.player = player; }

	public Result getResult() { return result; }
	public String getKickMessage() { return message; }

	public void allow() {
		result = Result.ALLOWED;
		message = "";
	}

	public void disallow(Result result, String message) {
		this.result = result;
		this.message = message;
	}
}
