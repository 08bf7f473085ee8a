/*
 * Prepares each joining player. In the lobby they get a team, the lobby spawn and the quit item in
 * hotbar slot 8; otherwise they are added to the spectators, sent to the spectator point, may fly
 * and get the compass. Every online player's scoreboard is then rebuilt so the lists include the
 * newcomer.
 */
package de.tellania.superjump.listeners;

import de.tellania.superjump.countdown.CountdownManager;
import de.tellania.superjump.gamestate.GameState;
import de.tellania.superjump.utils.ConfigAPI;
import de.tellania.superjump.utils.GameManager;
import de.tellania.superjump.utils.ItemBuilder;
import de.tellania.superjump.utils.MessageHandler;
import de.tellania.superjump.utils.ScoreboardManager;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

// Players join the lobby, or watch a running round
public class JoinListener implements Listener{

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		e.setJoinMessage(null);
		p.getInventory().clear();
		p.setGameMode(GameMode.ADVENTURE);
		if(GameState.getCurrentGamestate() == GameState.LOBBY) {
			Bukkit.broadcastMessage(MessageHandler.game_Join.replace("%player%", p.getName()));
			GameManager.addToTeam(p);
			p.teleport(ConfigAPI.lobby);
			p.getInventory().setItem(8, ItemBuilder.createItem(Material.MAGMA_CREAM, 0, 1, MessageHandler.quititem_Name));
		}else {
			// Players who join a running round become spectators
			GameManager.spectator.add(p);
			p.teleport(ConfigAPI.spectator);
			p.setAllowFlight(true);
			p.getInventory().setItem(0, ItemBuilder.createItem(Material.COMPASS, 0, 1, MessageHandler.spectatoritem_Name));
		}
		for(Player players : Bukkit.getOnlinePlayers()) {
			ScoreboardManager.setScoreboard(players);
		}
		// startLobbyCountdown does nothing while a countdown runs, so each join past the second
		// leaves the timer as it is.
		if(GameState.getCurrentGamestate() == GameState.LOBBY && Bukkit.getOnlinePlayers().size() >= 2) {
			CountdownManager.startLobbyCountdown();
		}
	}
}
