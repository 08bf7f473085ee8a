/*
 * Removes a leaving player from both teams, the spectators and the checkpoints, then stops the
 * lobby countdown when fewer than two would remain, or ends a running round without stats once a
 * team is empty.
 */
package de.tellania.superjump.listeners;

import de.tellania.superjump.countdown.CountdownManager;
import de.tellania.superjump.gamestate.GameState;
import de.tellania.superjump.utils.GameManager;
import de.tellania.superjump.utils.MessageHandler;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

// Players leave the game
public class QuitListener implements Listener{

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		e.setQuitMessage(null);
		Bukkit.broadcastMessage(MessageHandler.game_Quit.replace("%player%", p.getName()));
		GameManager.red.remove(p);
		GameManager.blue.remove(p);
		GameManager.spectator.remove(p);
		GameManager.checkpoints.remove(p);
		// The leaving player is still counted as online here
		if(GameState.getCurrentGamestate() == GameState.LOBBY && Bukkit.getOnlinePlayers().size() - 1 < 2) {
			CountdownManager.stopLobbyCountdown();
			Bukkit.broadcastMessage(MessageHandler.game_MorePlayers);
		}else if(GameState.getCurrentGamestate() == GameState.INGAME && (GameManager.red.isEmpty() || GameManager.blue.isEmpty())) {
			GameManager.stopGame();
		}
	}
}
