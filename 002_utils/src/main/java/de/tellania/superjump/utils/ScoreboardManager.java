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
	
	/**
	 * Builds a new scoreboard on each call, so the team and objective lookups on it always find
	 * nothing and are always registered below.
	 */
	public static void setScoreboard(Player p) {
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = board.getObjective("test");
		// The numeric prefixes fix the alphabetical order of the team names: red, then blue, then
		// spectator.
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
		
		// Online players in none of the three lists join no team.
		for(Player players : Bukkit.getOnlinePlayers()) {
			if(GameManager.red.contains(players)) {
				Red.addPlayer(players);
			} else if(GameManager.blue.contains(players)) {
				Blue.addPlayer(players);
			} else if(GameManager.spectator.contains(players)) {
				Spectator.addPlayer(players);
			}
			
		}
		
		if(obj == null) {
			obj = board.registerNewObjective("test", "dummy");
			obj.setDisplayName(MessageHandler.scoreboard_Name);
			obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		}

		String team = "";
		String map = MessageHandler.scoreboard_Line9;
		
		map = map.replaceAll("%map%", SetupManager.currentMap);
		
		if(GameManager.red.contains(p)) {
			team = MessageHandler.scoreboard_Line6.replaceAll("%team%", MessageHandler.teams_Red_Name);
		} else if(GameManager.blue.contains(p)) {
			team = MessageHandler.scoreboard_Line6.replaceAll("%team%", MessageHandler.teams_Blue_Name);
		} else if(GameManager.spectator.contains(p)) {
			team = MessageHandler.scoreboard_Line6.replaceAll("%team%", MessageHandler.teams_Spectator_Name);
		}
		
		// The team and map lines differ per player and map, so they become entries named after the
		// finished text. If p is in no list, team stays "".
		OfflinePlayer sp6 = Bukkit.getServer().getOfflinePlayer(team);
		OfflinePlayer sp9 = Bukkit.getServer().getOfflinePlayer(map);
		
		Score score1 = obj.getScore(MessageHandler.scoreboard_Line1);
		Score score2 = obj.getScore(MessageHandler.scoreboard_Line2);
		Score score3 = obj.getScore(MessageHandler.scoreboard_Line3);
		Score score4 = obj.getScore(MessageHandler.scoreboard_Line4);
		Score score5 = obj.getScore(MessageHandler.scoreboard_Line5);
		Score score6 = obj.getScore(sp6);
		Score score7 = obj.getScore(MessageHandler.scoreboard_Line7);
		Score score8 = obj.getScore(MessageHandler.scoreboard_Line8);
		Score score9 = obj.getScore(sp9);
		Score score10 = obj.getScore(MessageHandler.scoreboard_Line10);
		
		// The sidebar sorts by descending score, so Line1 (10) shows at the top and Line10 (1) at
		// the bottom. Lines with identical text share one entry and keep the last score set.
		score1.setScore(10);
		score2.setScore(9);
		score3.setScore(8);
		score4.setScore(7);
		score5.setScore(6);
		score6.setScore(5);
		score7.setScore(4);
		score8.setScore(3);
		score9.setScore(2);
		score10.setScore(1);
		
		p.setScoreboard(board);
	}

}
