/*
 * Sets the server-list message from the game state: lobby or full lobby, round running, or ending
 * for any other state.
 */
package de.tellania.superjump.listeners;

import de.tellania.superjump.gamestate.GameState;
import de.tellania.superjump.utils.MessageHandler;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

// The MOTD shows the state of the server
public class ServerListPingListener implements Listener{

	@EventHandler
	public void onPing(ServerListPingEvent e) {
		if(GameState.getCurrentGamestate() == GameState.LOBBY) {
			if(Bukkit.getOnlinePlayers().size() >= Bukkit.getMaxPlayers()) {
				e.setMotd(MessageHandler.motd_Lobbyfull);
			}else {
				e.setMotd(MessageHandler.motd_Lobby);
			}
		}else if(GameState.getCurrentGamestate() == GameState.INGAME) {
			e.setMotd(MessageHandler.motd_Ingame);
		}else {
			e.setMotd(MessageHandler.motd_Ending);
		}
	}
}
