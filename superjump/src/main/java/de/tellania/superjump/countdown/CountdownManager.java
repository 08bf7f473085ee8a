package de.tellania.superjump.countdown;

import de.tellania.superjump.SuperJump;
import de.tellania.superjump.utils.GameManager;
import de.tellania.superjump.utils.MessageHandler;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

// Lobby and end countdown
public class CountdownManager {

	public static int countdown = 60;
	private static int taskId = -1;
	
	// Starts the lobby countdown, unless it is running already
	public static void startLobbyCountdown() {
		if(taskId == -1) {
			start(60, MessageHandler.game_Countdown, () -> GameManager.startGame());
		}
	}
	
	// Stops the lobby countdown and sets it back to 60
	public static void stopLobbyCountdown() {
		stopTask();
		countdown = 60;
	}
	
	// At the end of a round every player goes to the lobby server, then the server reloads or stops
	public static void startEndCountdown() {
		start(10, MessageHandler.game_EndCountdown, () -> {
			for(Player players : Bukkit.getOnlinePlayers()) {
				GameManager.sendToLobby(players);
			}
			if(SuperJump.getConfigAPI().get().getBoolean("ReloadServerAfterRound")) {
				Bukkit.reload();
			}else {
				Bukkit.shutdown();
			}
		});
	}
	
	// Counts down once a second, announces 60, 30, 20, 10 and 5 to 1, and runs atZero at 0
	private static void start(int seconds, String message, Runnable atZero) {
		stopTask();
		countdown = seconds;
		taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(SuperJump.getInstance(), () -> {
			if(countdown == 60 || countdown == 30 || countdown == 20 || countdown == 10 || (countdown > 0 && countdown <= 5)) {
				Bukkit.broadcastMessage(message.replace("%seconds%", String.valueOf(countdown)));
			}
			if(countdown == 0) {
				stopTask();
				atZero.run();
			}else {
				countdown--;
			}
		}, 0, 20);
	}
	
	private static void stopTask() {
		if(taskId != -1) {
			Bukkit.getScheduler().cancelTask(taskId);
			taskId = -1;
		}
	}
}
