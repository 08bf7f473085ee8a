/*
 * Builds a fresh sidebar scoreboard for one player. Every online player found in GameManager's
 * red, blue or spectator collection is placed on a prefixed team, and ten sidebar lines are filled
 * from MessageHandler texts, two of which carry the player's team name and the current map. The
 * board is new on each call, so nothing carries over between calls or between players.
 */
package de.tellania.superjump.utils;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class ScoreboardManager {
	
	public static void setScoreboard(Player player) {
		// Because the board is new, the getObjective and getTeam lookups below find nothing, so
		// each registration branch runs.
		final Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = board.getObjective("test");
		Team Red = board.getTeam("01Red");
		Team Blue = board.getTeam("02Blue");
		Team Spectator = board.getTeam("03Spectator");

		if(Red == null) {
			Red = board.registerNewTeam("01Red");
			Red.setPrefix(MessageHandler.teams_Red_Prefix);
		}
		if(Blue == null) {
			Blue = board.registerNewTeam("02Blue");
			Blue.setPrefix(MessageHandler.teams_Blue_Prefix);
		}
		if(Spectator == null) {
			Spectator = board.registerNewTeam("03Spectator");
			Spectator.setPrefix(MessageHandler.teams_Spectator_Prefix);
		}
		// A player found in red is not checked against blue or spectator, and a player in none of
		// the collections joins no team.
		for(Player players : Bukkit.getOnlinePlayers()) {
			if(GameManager.red.contains(players)) {
				Red.addPlayer(players);
			}
			else {
				if(GameManager.blue.contains(players)) {
					Blue.addPlayer(players);
				}
				else {
					if(GameManager.spectator.contains(players)) {
						Spectator.addPlayer(players);
					}
				}
			}
		}

		if(obj == null) {
			obj = board.registerNewObjective("test", "dummy");
			obj.setDisplayName(MessageHandler.scoreboard_Name);
			obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		}
		String team = "";
		final String map = MessageHandler.scoreboard_Line9.replace("%map%", SetupManager.currentMap);
		if(GameManager.red.contains(player)) {
			team = MessageHandler.scoreboard_Line6.replace("%team%", MessageHandler.teams_Red_Name);
		}
		else {
			if(GameManager.blue.contains(player)) {
				team = MessageHandler.scoreboard_Line6.replace("%team%", MessageHandler.teams_Blue_Name);
			}
			else {
				if(GameManager.spectator.contains(player)) {
					team = MessageHandler.scoreboard_Line6.replace("%team%", MessageHandler.teams_Spectator_Name);
				}
			}
		}
		final OfflinePlayer teamName = Bukkit.getServer().getOfflinePlayer(team);
		final OfflinePlayer mapName = Bukkit.getServer().getOfflinePlayer(map);
		final Score line1 = obj.getScore(MessageHandler.scoreboard_Line1);
		final Score line2 = obj.getScore(MessageHandler.scoreboard_Line2);
		final Score line3 = obj.getScore(MessageHandler.scoreboard_Line3);
		final Score line4 = obj.getScore(MessageHandler.scoreboard_Line4);
		final Score line5 = obj.getScore(MessageHandler.scoreboard_Line5);
		final Score line6 = obj.getScore(teamName);
		final Score line7 = obj.getScore(MessageHandler.scoreboard_Line7);
		final Score line8 = obj.getScore(MessageHandler.scoreboard_Line8);
		final Score line9 = obj.getScore(mapName);
		final Score line10 = obj.getScore(MessageHandler.scoreboard_Line10);
		// The sidebar lists higher scores first, so the scores 10 down to 1 keep line1 at the top
		// and line10 at the bottom.
		line1.setScore(10);
		line2.setScore(9);
		line3.setScore(8);
		line4.setScore(7);
		line5.setScore(6);
		line6.setScore(5);
		line7.setScore(4);
		line8.setScore(3);
		line9.setScore(2);
		line10.setScore(1);
		player.setScoreboard(board);
	}

	public static void setScoreboardToPlayer(Player player) {
		setScoreboard(player);
	}

}
