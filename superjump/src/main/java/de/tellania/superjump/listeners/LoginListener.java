/*
 * Decides at login who may enter: everyone is refused while the round ends, and in a full lobby
 * only a player with superjump.premium gets in, by kicking the first online player found without
 * it.
 */
package de.tellania.superjump.listeners;

import de.tellania.superjump.gamestate.GameState;
import de.tellania.superjump.utils.MessageHandler;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerLoginEvent.Result;

// Refuses logins while the server restarts or the lobby is full
public class LoginListener implements Listener{

	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		Player p = e.getPlayer();
		if(GameState.getCurrentGamestate() == GameState.ENDING) {
			e.disallow(Result.KICK_OTHER, MessageHandler.game_ServerStarts);
		}else if(GameState.getCurrentGamestate() == GameState.LOBBY && Bukkit.getOnlinePlayers().size() >= Bukkit.getMaxPlayers()) {
			if(p.hasPermission("superjump.premium")) {
				// A premium player takes the place of a player without premium
				for(Player players : Bukkit.getOnlinePlayers()) {
					if(!players.hasPermission("superjump.premium")) {
						players.kickPlayer(MessageHandler.game_Kicked);
						e.allow();
						return;
					}
				}
				// Reached only when every online player has premium, so there is no one to kick.
				e.disallow(Result.KICK_FULL, MessageHandler.game_PremiumFull);
			}else {
				e.disallow(Result.KICK_FULL, MessageHandler.game_Full);
			}
		}
	}
}
