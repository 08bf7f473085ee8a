package de.tellania.superjump.listeners;

import de.tellania.superjump.utils.MessageHandler;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

// Chat lines in the format of messages.yml
public class ChatListener implements Listener{

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		// The server fills in the name and the message, so a '%' in the message stays text
		e.setFormat(MessageHandler.chat_format.replace("%player%", "%1$s").replace("%message%", "%2$s"));
	}
}
