package de.tellania.superjump.utils;

import com.google.common.io.ByteStreams;

import de.tellania.superjump.SuperJump;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds every configurable message as a static string. The fields stay null until loadMessages
 * runs, so it must run before anything reads them.
 */
public class MessageHandler {
	
	public static String prefix, noPermission, noConsole, wrongUsage, mapName,
	gui_Name, gui_Lobby, gui_Spectator, gui_Red, gui_Blue, gui_Finish,
	lobbySet, spectatorSet, redSet, blueSet, setupFinish,
	scoreboard_Name, scoreboard_Line1, scoreboard_Line2, scoreboard_Line3, scoreboard_Line4, scoreboard_Line5, scoreboard_Line6, scoreboard_Line7, scoreboard_Line8, scoreboard_Line9, scoreboard_Line10,
	teams_Red_Name, teams_Red_Prefix, teams_Blue_Name, teams_Blue_Prefix, teams_Spectator_Name, teams_Spectator_Prefix,
	chat_format,
	game_Join, game_Quit, game_ServerStarts, game_Kicked, game_PremiumFull, game_Full, game_MorePlayers, game_Countdown, game_StartNow, game_EndCountdown,
	game_Stopped, game_Winner, game_AddStats, game_checkpoints_set,
	motd_Lobby, motd_Lobbyfull, motd_Ingame, motd_Ending,
	quititem_Quit, quititem_Name, quititem_Server,
	start_Started, start_AlreadyStarted,
	stats_Line1, stats_Line2, stats_Line3, stats_Line4, stats_Line5, stats_top10_Header, stats_top10_Lines,
	spectatoritem_Name, spectatoritem_gui_Name, spectatoritem_gui_Color;
	public static boolean game_checkpoints_enabled;
	
	/**
	 * Points at messages.yml inside the plugin's data folder. Only the path is built; the file may
	 * not exist yet.
	 */
	public static File getMessageFile() {
		final File file = new File(SuperJump.getInstance().getDataFolder(), "messages.yml");
		return file;
	}
	
	/**
	 * Reads and parses the file from disk on every call. A reload therefore picks up edits, but no
	 * parsed copy is kept.
	 */
	public static FileConfiguration getMessageFileConfiguration() {
		final FileConfiguration conf = YamlConfiguration.loadConfiguration(MessageHandler.getMessageFile());
		return conf;
	}
	
	/**
	 * Writes the bundled default messages.yml, creating the data folder first if needed. Run this
	 * before loadMessages so the file it reads exists.
	 */
	public static void setStandardMessage() {
		if(!SuperJump.getInstance().getDataFolder().exists())
			SuperJump.getInstance().getDataFolder().mkdir();
		final File file = new File(SuperJump.getInstance().getDataFolder(), "messages.yml");
		try {
			// An existing file is left untouched, so server owners' edits survive restarts. New
			// keys in the bundled default never reach an old file.
			if(file.exists())
				return;
			file.createNewFile();
			// copy the bundled default messages.yml into the data folder
			try(InputStream is = SuperJump.getInstance().getResource("messages.yml");
                FileOutputStream os = new FileOutputStream(file)) {
                ByteStreams.copy(is, os);
            }
        }
        catch(IOException e) {
            // I/O failures become an unchecked exception, so plugin startup fails instead of
            // continuing without a messages file.
            throw new RuntimeException("Unable to create configuration file", e);
        }
	}
	
	/**
	 * Turns '&' colour codes into the '§' form the client renders, for example "&aReady" becomes
	 * "§aReady". Any key missing from the file makes getString return null, and the replaceAll
	 * call then throws a NullPointerException.
	 */
	public static void loadMessages() {
		final FileConfiguration file = MessageHandler.getMessageFileConfiguration();
		// Must be assigned first, because most chat messages below are built as prefix plus text.
		prefix = file.getString("Messages.General.Prefix").replaceAll("&", "§");
		noPermission = prefix + file.getString("Messages.General.NoPermission").replaceAll("&", "§");
		noConsole = prefix + file.getString("Messages.General.NoConsole").replaceAll("&", "§");
		wrongUsage = prefix + file.getString("Messages.General.WrongUsage").replaceAll("&", "§");
		// Comes from the main plugin config, not messages.yml, and gets no colour conversion.
		mapName = SuperJump.getConfigAPI().get().getString("Mapname");
		// GUI titles, scoreboard lines, team names, MOTD texts and item names get no prefix. Only
		// chat messages do.
		gui_Name = file.getString("Messages.Setup.GUI.Name").replaceAll("&", "§");
		gui_Lobby = file.getString("Messages.Setup.GUI.Lobby").replaceAll("&", "§");
		gui_Spectator = file.getString("Messages.Setup.GUI.Spectator").replaceAll("&", "§");
		gui_Red = file.getString("Messages.Setup.GUI.Red").replaceAll("&", "§");
		gui_Blue = file.getString("Messages.Setup.GUI.Blue").replaceAll("&", "§");
		gui_Finish = file.getString("Messages.Setup.GUI.Finish").replaceAll("&", "§");
		lobbySet = prefix + file.getString("Messages.Setup.LobbySet").replaceAll("&", "§");
		spectatorSet = prefix + file.getString("Messages.Setup.SpectatorSet").replaceAll("&", "§");
		redSet = prefix + file.getString("Messages.Setup.RedSet").replaceAll("&", "§");
		blueSet = prefix + file.getString("Messages.Setup.BlueSet").replaceAll("&", "§");
		redSet = prefix + file.getString("Messages.Setup.RedSet").replaceAll("&", "§");
		setupFinish = prefix + file.getString("Messages.Setup.SetupFinish").replaceAll("&", "§");
		scoreboard_Name = file.getString("Messages.Scoreboard.Name").replaceAll("&", "§");
		scoreboard_Line1 = file.getString("Messages.Scoreboard.Line1").replaceAll("&", "§");
		scoreboard_Line2 = file.getString("Messages.Scoreboard.Line2").replaceAll("&", "§");
		scoreboard_Line3 = file.getString("Messages.Scoreboard.Line3").replaceAll("&", "§");
		scoreboard_Line4 = file.getString("Messages.Scoreboard.Line4").replaceAll("&", "§");
		scoreboard_Line5 = file.getString("Messages.Scoreboard.Line5").replaceAll("&", "§");
		scoreboard_Line6 = file.getString("Messages.Scoreboard.Line6").replaceAll("&", "§");
		scoreboard_Line7 = file.getString("Messages.Scoreboard.Line7").replaceAll("&", "§");
		scoreboard_Line8 = file.getString("Messages.Scoreboard.Line8").replaceAll("&", "§");
		scoreboard_Line9 = file.getString("Messages.Scoreboard.Line9").replaceAll("&", "§");
		scoreboard_Line10 = file.getString("Messages.Scoreboard.Line10").replaceAll("&", "§");
		teams_Red_Name = file.getString("Messages.Teams.Red.Name").replaceAll("&", "§");
		teams_Red_Prefix = file.getString("Messages.Teams.Red.Prefix").replaceAll("&", "§");
		teams_Blue_Name = file.getString("Messages.Teams.Blue.Name").replaceAll("&", "§");
		teams_Blue_Prefix = file.getString("Messages.Teams.Blue.Prefix").replaceAll("&", "§");
		teams_Spectator_Name = file.getString("Messages.Teams.Spectator.Name").replaceAll("&", "§");
		teams_Spectator_Prefix = file.getString("Messages.Teams.Spectator.Prefix").replaceAll("&", "§");
		chat_format = file.getString("Messages.Chat.Format").replaceAll("&", "§");
		game_Join = prefix + file.getString("Messages.Game.Join").replaceAll("&", "§");
		game_Quit = prefix + file.getString("Messages.Game.Quit").replaceAll("&", "§");
		game_ServerStarts = prefix + file.getString("Messages.Game.ServerStarts").replaceAll("&", "§");
		game_Kicked = prefix + file.getString("Messages.Game.Kicked").replaceAll("&", "§");
		game_PremiumFull = prefix + file.getString("Messages.Game.FullPremium").replaceAll("&", "§");
		game_Full = prefix + file.getString("Messages.Game.Full").replaceAll("&", "§");
		game_MorePlayers = prefix + file.getString("Messages.Game.MorePlayers").replaceAll("&", "§");
		game_Countdown = prefix + file.getString("Messages.Game.Countdown").replaceAll("&", "§");
		game_StartNow = prefix + file.getString("Messages.Game.StartNow").replaceAll("&", "§");
		game_EndCountdown = prefix + file.getString("Messages.Game.EndCountdown").replaceAll("&", "§");
		game_Stopped = prefix + file.getString("Messages.Game.Stopped").replaceAll("&", "§");
		game_Winner = prefix + file.getString("Messages.Game.Winner").replaceAll("&", "§");
		game_AddStats = prefix + file.getString("Messages.Game.AddStats").replaceAll("&", "§");
		// Missing or non-boolean values read as false.
		game_checkpoints_enabled = file.getBoolean("Messages.Game.Checkpoints.Enabled");
		game_checkpoints_set = prefix + file.getString("Messages.Game.Checkpoints.Set").replaceAll("&", "§");
		motd_Lobby = file.getString("Messages.MOTD.Lobby").replaceAll("&", "§");
		motd_Lobbyfull = file.getString("Messages.MOTD.FullLobby").replaceAll("&", "§");
		motd_Ingame = file.getString("Messages.MOTD.Ingame").replaceAll("&", "§");
		motd_Ending = file.getString("Messages.MOTD.Ending").replaceAll("&", "§");
		quititem_Name = file.getString("Messages.QuitItem.Name").replaceAll("&", "§");
		// Kept verbatim with no colour conversion.
		quititem_Server = file.getString("Messages.QuitItem.Server");
		quititem_Quit = prefix + file.getString("Messages.QuitItem.Quit").replaceAll("&", "§");
		start_Started = prefix + file.getString("Messages.Start.Started").replaceAll("&", "§");
		start_AlreadyStarted = prefix + file.getString("Messages.Start.AlreadyStarted").replaceAll("&", "§");
		stats_Line1 = prefix + file.getString("Messages.Stats.Line1").replaceAll("&", "§");
		stats_Line2 = prefix + file.getString("Messages.Stats.Line2").replaceAll("&", "§");
		stats_Line3 = prefix + file.getString("Messages.Stats.Line3").replaceAll("&", "§");
		stats_Line4 = prefix + file.getString("Messages.Stats.Line4").replaceAll("&", "§");
		stats_Line5 = prefix + file.getString("Messages.Stats.Line5").replaceAll("&", "§");
		stats_top10_Header = prefix + file.getString("Messages.Stats.Top10.Header").replaceAll("&", "§");
		stats_top10_Lines = prefix + file.getString("Messages.Stats.Top10.Lines").replaceAll("&", "§");
		spectatoritem_Name = file.getString("Messages.SpectatorItem.Name").replaceAll("&", "§");
		spectatoritem_gui_Name = file.getString("Messages.SpectatorItem.GUI.Name").replaceAll("&", "§");
		spectatoritem_gui_Color = file.getString("Messages.SpectatorItem.GUI.Color").replaceAll("&", "§");
	}
	
}
