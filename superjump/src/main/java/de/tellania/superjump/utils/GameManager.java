package de.tellania.superjump.utils;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import de.tellania.superjump.SuperJump;
import de.tellania.superjump.countdown.CountdownManager;
import de.tellania.superjump.gamestate.GameState;
import de.tellania.superjump.mysql.StatsAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;

// Teams, the course of a round and the changed blocks
public class GameManager {

	public static ArrayList<Player> red = new ArrayList<>();
	public static ArrayList<Player> blue = new ArrayList<>();
	public static ArrayList<Player> spectator = new ArrayList<>();
	public static HashMap<Player, Location> checkpoints = new HashMap<>();
	// The old state of every changed block, oldest first
	public static ArrayList<BlockState> blocks = new ArrayList<>();
	
	// Getter for the setup flag
	public static boolean isSetuped() {
		return SuperJump.getConfigAPI().get().getBoolean("Setuped");
	}
	
	// Opens the lobby
	public static void setJoinable() {
		GameState.setGamestate(GameState.LOBBY);
	}
	
	// Puts the player in the smaller team, red on a tie
	public static void addToTeam(Player p) {
		if(red.size() <= blue.size()) {
			red.add(p);
		}else {
			blue.add(p);
		}
	}
	
	// Starts the round
	public static void startGame() {
		GameState.setGamestate(GameState.INGAME);
		for(Player players : red) {
			players.teleport(ConfigAPI.red);
			players.getInventory().clear();
		}
		for(Player players : blue) {
			players.teleport(ConfigAPI.blue);
			players.getInventory().clear();
		}
		Bukkit.broadcastMessage(MessageHandler.game_StartNow);
		for(Player players : Bukkit.getOnlinePlayers()) {
			ScoreboardManager.setScoreboard(players);
		}
	}
	
	// Ends the round, the winners get a win and 10 points, the losers a lose
	public static void win(List<Player> winners, List<Player> losers, String team) {
		Bukkit.broadcastMessage(MessageHandler.game_Winner.replace("%team%", team));
		for(Player players : winners) {
			StatsAPI.addWins(players.getUniqueId().toString(), 1);
			StatsAPI.addPoints(players.getUniqueId().toString(), 10);
			players.sendMessage(MessageHandler.game_AddStats.replace("%points%", "10"));
		}
		for(Player players : losers) {
			StatsAPI.addLoses(players.getUniqueId().toString(), 1);
		}
		GameState.setGamestate(GameState.ENDING);
		CountdownManager.startEndCountdown();
	}
	
	// Ends the round without stats
	public static void stopGame() {
		Bukkit.broadcastMessage(MessageHandler.game_Stopped);
		GameState.setGamestate(GameState.ENDING);
		CountdownManager.startEndCountdown();
	}
	
	// Changes a block and remembers its old type and data
	public static void setBlock(Block block, Material material, int data) {
		blocks.add(block.getState());
		block.setType(material);
		block.setData((byte) data);
	}
	
	// Puts every changed block back, the newest change first, so the oldest state stays
	public static void resetBlocks() {
		for(int i = blocks.size() - 1; i >= 0; i--) {
			blocks.get(i).update(true);
		}
		blocks.clear();
	}
	
	// Sends the player to the lobby server through BungeeCord
	public static void sendToLobby(Player p) {
		ByteArrayDataOutput out = ByteStreams.newDataOutput();
		out.writeUTF("Connect");
		out.writeUTF(MessageHandler.quititem_Server);
		p.sendPluginMessage(SuperJump.getInstance(), "BungeeCord", out.toByteArray());
	}
}
