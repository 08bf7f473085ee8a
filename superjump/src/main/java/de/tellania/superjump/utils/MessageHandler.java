/*
 * Holds the plugin's configurable texts in public static fields, filled from messages.yml in the
 * plugin's data folder. setStandardMessage copies the bundled messages.yml there when none exists.
 * loadMessages then reads the file once and assigns every field, so it must run after that copy
 * and before any field is read; until then the fields are null. Most texts have each & turned into
 * §, and chat-style messages are stored with prefix already in front. Other code, such as the
 * setup inventory, reads the fields directly and fills placeholders like %map% itself.
 */
package de.tellania.superjump.utils;

import com.google.common.io.ByteStreams;

import de.tellania.superjump.SuperJump;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MessageHandler {
	
	/**
	 * Assigned at the top of loadMessages; noPermission and most other chat messages are built as
	 * prefix plus text, so a later change to prefix does not alter them.
	 */
	public static String prefix;
	public static String noPermission;
	public static String noConsole;
	public static String wrongUsage;
	public static String mapName;

	
	/**
	 * Setup inventory labels, stored without prefix; gui_Name is the inventory title and may hold
	 * %map%, which SetupManager replaces with the map being set up.
	 */
	public static String gui_Name;
	public static String gui_Lobby;
	public static String gui_Spectator;
	public static String gui_Red;
	public static String gui_Blue;
	public static String gui_Finish;
	
	/**
	 * Messages shown once a setup location is stored; each one carries prefix.
	 */
	public static String lobbySet;
	public static String spectatorSet;
	public static String redSet;
	public static String blueSet;
	public static String setupFinish;
	
	
	/**
	 * Scoreboard title and lines, stored without prefix.
	 */
	public static String scoreboard_Name;
	public static String scoreboard_Line1;
	public static String scoreboard_Line2;
	public static String scoreboard_Line3;
	public static String scoreboard_Line4;
	public static String scoreboard_Line5;
	public static String scoreboard_Line6;
	public static String scoreboard_Line7;
	public static String scoreboard_Line8;
	public static String scoreboard_Line9;
	public static String scoreboard_Line10;
	
	public static String teams_Red_Name;
	public static String teams_Red_Prefix;
	public static String teams_Blue_Name;
	public static String teams_Blue_Prefix;
	public static String teams_Spectator_Name;
	public static String teams_Spectator_Prefix;
	
	public static String chat_format;
	
	public static String game_Join;
	public static String game_Quit;
	public static String game_ServerStarts;
	public static String game_Kicked;
	public static String game_PremiumFull;
	public static String game_Full;
	public static String game_MorePlayers;
	public static String game_Countdown;
	public static String game_StartNow;
	public static String game_EndCountdown;
	public static String game_Stopped;
	public static String game_Winner;
	public static String game_AddStats;
	
	/**
	 * Read with getBoolean, so a missing or non-boolean key leaves it false instead of failing.
	 */
	public static boolean game_checkpoints_enabled;
	public static String game_checkpoints_set;
	
	
	/**
	 * Server list texts, stored without prefix.
	 */
	public static String motd_Lobby;
	public static String motd_Lobbyfull;
	public static String motd_Ingame;
	public static String motd_Ending;

	public static String quititem_Name;
	public static String quititem_Server;
	public static String quititem_Quit;


	public static String start_Started;
	public static String start_AlreadyStarted;
	
	public static String stats_Line1;
	public static String stats_Line2;
	public static String stats_Line3;
	public static String stats_Line4;
	public static String stats_Line5;
	public static String stats_top10_Header;
	public static String stats_top10_Lines;
	
	public static String spectatoritem_Name;
	public static String spectatoritem_gui_Name;
	public static String spectatoritem_gui_Color;
	
	public static String forcemap_NotExist;
	public static String forcemap_Changed;
	public static String forcemap_AlreadyStarted;
	public static String forcemap_AlreadySelected;
	
	/**
	 * Builds the path anew on each call; the file need not exist yet.
	 */
	public static File getMessageFile() {
        return new File(SuperJump.getInstance().getDataFolder(), "messages.yml");
    }

    /**
     * Parses the file from disk on every call, so edits made while running are seen the next time
     * loadMessages runs; if the file is absent the configuration is empty and every getString on
     * it gives null.
     */
    public static FileConfiguration getMessageFileConfiguration() {
        return YamlConfiguration.loadConfiguration(MessageHandler.getMessageFile());
    }

    /**
     * Writes the default messages.yml from the plugin jar into the data folder, but only when no
     * such file exists, so an edited file is kept as it is.
     */
    public static void setStandardMessage() {
        // mkdir creates only the last folder level and its result is ignored; if the folder still
        // cannot be made, createNewFile below throws and ends in the RuntimeException.
        if (!SuperJump.getInstance().getDataFolder().exists()) { SuperJump.getInstance().getDataFolder().mkdir(); }
        final File cfile = new File(SuperJump.getInstance().getDataFolder(), "messages.yml");
        if (cfile.exists()) { return; }
        try {
            cfile.createNewFile();
            // Both streams are closed by try-with-resources even when copying throws;
            // ByteStreams.copy reads is to its end and writes everything to os.
            try (final InputStream is = SuperJump.getInstance().getResource("messages.yml")) {
                try (final FileOutputStream os = new FileOutputStream(cfile)) {
                	ByteStreams.copy(is, os);
                }
            }
        } catch (final IOException e) {
            // Rethrows unchecked so callers need no throws clause; the file made by createNewFile
            // stays, so a later call stops early at the exists check.
            throw new RuntimeException("Unable to create configuration file", e);
        }
    }
    
    
    /**
     * Each string key must be present: getString returns null for a missing key and the replaceAll
     * after it throws a NullPointerException, leaving every later field unassigned. Example:
     * Prefix "&6[SJ] " and NoPermission "&cNo!" give noPermission "§6[SJ] §cNo!".
     */
    public static void loadMessages() {
        final FileConfiguration fc = MessageHandler.getMessageFileConfiguration();
        
        // Has to come first because the lines below concatenate prefix. replaceAll takes a regex,
        // but & is not special there, so every & in the text becomes §, not only ones before a
        // code letter.
        MessageHandler.prefix = fc.getString("Messages.General.Prefix").replaceAll("&", "§");
        MessageHandler.noPermission = MessageHandler.prefix + fc.getString("Messages.General.NoPermission").replaceAll("&", "§");
        MessageHandler.noConsole = MessageHandler.prefix + fc.getString("Messages.General.NoConsole").replaceAll("&", "§");
        MessageHandler.wrongUsage = MessageHandler.prefix + fc.getString("Messages.General.WrongUsage").replaceAll("&", "§");
        // Comes from the main plugin configuration, not messages.yml, and is stored without &
        // conversion; it is null when Mapname is absent.
        MessageHandler.mapName = SuperJump.getConfigAPI().get().getString("Mapname");
        
        // No prefix here: these texts become item names and the inventory title.
        MessageHandler.gui_Name = fc.getString("Messages.Setup.GUI.Name").replaceAll("&", "§");
        MessageHandler.gui_Lobby = fc.getString("Messages.Setup.GUI.Lobby").replaceAll("&", "§");
        MessageHandler.gui_Spectator = fc.getString("Messages.Setup.GUI.Spectator").replaceAll("&", "§");
        MessageHandler.gui_Red = fc.getString("Messages.Setup.GUI.Red").replaceAll("&", "§");
        MessageHandler.gui_Blue = fc.getString("Messages.Setup.GUI.Blue").replaceAll("&", "§");
        MessageHandler.gui_Finish = fc.getString("Messages.Setup.GUI.Finish").replaceAll("&", "§");
        
        MessageHandler.lobbySet = MessageHandler.prefix + fc.getString("Messages.Setup.LobbySet").replaceAll("&", "§");
        MessageHandler.spectatorSet = MessageHandler.prefix + fc.getString("Messages.Setup.SpectatorSet").replaceAll("&", "§");
        MessageHandler.redSet = MessageHandler.prefix + fc.getString("Messages.Setup.RedSet").replaceAll("&", "§");
        MessageHandler.blueSet = MessageHandler.prefix + fc.getString("Messages.Setup.BlueSet").replaceAll("&", "§");
        MessageHandler.redSet = MessageHandler.prefix + fc.getString("Messages.Setup.RedSet").replaceAll("&", "§");
        MessageHandler.setupFinish = MessageHandler.prefix + fc.getString("Messages.Setup.SetupFinish").replaceAll("&", "§");
        
        MessageHandler.scoreboard_Name = fc.getString("Messages.Scoreboard.Name").replaceAll("&", "§");
        MessageHandler.scoreboard_Line1 = fc.getString("Messages.Scoreboard.Line1").replaceAll("&", "§");
        MessageHandler.scoreboard_Line2 = fc.getString("Messages.Scoreboard.Line2").replaceAll("&", "§");
        MessageHandler.scoreboard_Line3 = fc.getString("Messages.Scoreboard.Line3").replaceAll("&", "§");
        MessageHandler.scoreboard_Line4 = fc.getString("Messages.Scoreboard.Line4").replaceAll("&", "§");
        MessageHandler.scoreboard_Line5 = fc.getString("Messages.Scoreboard.Line5").replaceAll("&", "§");
        MessageHandler.scoreboard_Line6 = fc.getString("Messages.Scoreboard.Line6").replaceAll("&", "§");
        MessageHandler.scoreboard_Line7 = fc.getString("Messages.Scoreboard.Line7").replaceAll("&", "§");
        MessageHandler.scoreboard_Line8 = fc.getString("Messages.Scoreboard.Line8").replaceAll("&", "§");
        MessageHandler.scoreboard_Line9 = fc.getString("Messages.Scoreboard.Line9").replaceAll("&", "§");
        MessageHandler.scoreboard_Line10 = fc.getString("Messages.Scoreboard.Line10").replaceAll("&", "§");
        
        MessageHandler.teams_Red_Name = fc.getString("Messages.Teams.Red.Name").replaceAll("&", "§");
        MessageHandler.teams_Red_Prefix = fc.getString("Messages.Teams.Red.Prefix").replaceAll("&", "§");
        MessageHandler.teams_Blue_Name = fc.getString("Messages.Teams.Blue.Name").replaceAll("&", "§");
        MessageHandler.teams_Blue_Prefix = fc.getString("Messages.Teams.Blue.Prefix").replaceAll("&", "§");
        MessageHandler.teams_Spectator_Name = fc.getString("Messages.Teams.Spectator.Name").replaceAll("&", "§");
        MessageHandler.teams_Spectator_Prefix = fc.getString("Messages.Teams.Spectator.Prefix").replaceAll("&", "§");
        
        // Stored without prefix, as it is a whole chat line format.
        MessageHandler.chat_format = fc.getString("Messages.Chat.Format").replaceAll("&", "§");
        
        
        MessageHandler.game_Join = MessageHandler.prefix + fc.getString("Messages.Game.Join").replaceAll("&", "§");
        MessageHandler.game_Quit = MessageHandler.prefix + fc.getString("Messages.Game.Quit").replaceAll("&", "§");
        MessageHandler.game_ServerStarts = MessageHandler.prefix + fc.getString("Messages.Game.ServerStarts").replaceAll("&", "§");
        MessageHandler.game_Kicked = MessageHandler.prefix + fc.getString("Messages.Game.Kicked").replaceAll("&", "§");
        // Field and key names differ here: the key is FullPremium.
        MessageHandler.game_PremiumFull = MessageHandler.prefix + fc.getString("Messages.Game.FullPremium").replaceAll("&", "§");
        MessageHandler.game_Full = MessageHandler.prefix + fc.getString("Messages.Game.Full").replaceAll("&", "§");
        MessageHandler.game_MorePlayers = MessageHandler.prefix + fc.getString("Messages.Game.MorePlayers").replaceAll("&", "§");
        MessageHandler.game_Countdown = MessageHandler.prefix + fc.getString("Messages.Game.Countdown").replaceAll("&", "§");
        MessageHandler.game_StartNow = MessageHandler.prefix + fc.getString("Messages.Game.StartNow").replaceAll("&", "§");
        MessageHandler.game_EndCountdown = MessageHandler.prefix + fc.getString("Messages.Game.EndCountdown").replaceAll("&", "§");
        MessageHandler.game_Stopped = MessageHandler.prefix + fc.getString("Messages.Game.Stopped").replaceAll("&", "§");
        MessageHandler.game_Winner = MessageHandler.prefix + fc.getString("Messages.Game.Winner").replaceAll("&", "§");
        MessageHandler.game_AddStats = MessageHandler.prefix + fc.getString("Messages.Game.AddStats").replaceAll("&", "§");
        
        MessageHandler.game_checkpoints_enabled = fc.getBoolean("Messages.Game.Checkpoints.Enabled");
        MessageHandler.game_checkpoints_set = MessageHandler.prefix + fc.getString("Messages.Game.Checkpoints.Set").replaceAll("&", "§");
        
        
        MessageHandler.motd_Lobby = fc.getString("Messages.MOTD.Lobby").replaceAll("&", "§");
        // The key is FullLobby, not Lobbyfull.
        MessageHandler.motd_Lobbyfull = fc.getString("Messages.MOTD.FullLobby").replaceAll("&", "§");
        MessageHandler.motd_Ingame = fc.getString("Messages.MOTD.Ingame").replaceAll("&", "§");
        MessageHandler.motd_Ending = fc.getString("Messages.MOTD.Ending").replaceAll("&", "§");
        
        MessageHandler.quititem_Name = fc.getString("Messages.QuitItem.Name").replaceAll("&", "§");
        // Kept raw, with neither prefix nor & conversion, and since no method is called on it a
        // missing key just stores null.
        MessageHandler.quititem_Server = fc.getString("Messages.QuitItem.Server");
        MessageHandler.quititem_Quit = MessageHandler.prefix + fc.getString("Messages.QuitItem.Quit").replaceAll("&", "§");
        
        MessageHandler.start_Started = MessageHandler.prefix + fc.getString("Messages.Start.Started").replaceAll("&", "§");
        MessageHandler.start_AlreadyStarted = MessageHandler.prefix + fc.getString("Messages.Start.AlreadyStarted").replaceAll("&", "§");
        
        // Every stats line, the top-10 header and the top-10 line text carry prefix.
        MessageHandler.stats_Line1 = MessageHandler.prefix + fc.getString("Messages.Stats.Line1").replaceAll("&", "§");
        MessageHandler.stats_Line2 = MessageHandler.prefix + fc.getString("Messages.Stats.Line2").replaceAll("&", "§");
        MessageHandler.stats_Line3 = MessageHandler.prefix + fc.getString("Messages.Stats.Line3").replaceAll("&", "§");
        MessageHandler.stats_Line4 = MessageHandler.prefix + fc.getString("Messages.Stats.Line4").replaceAll("&", "§");
        MessageHandler.stats_Line5 = MessageHandler.prefix + fc.getString("Messages.Stats.Line5").replaceAll("&", "§");
        MessageHandler.stats_top10_Header = MessageHandler.prefix + fc.getString("Messages.Stats.Top10.Header").replaceAll("&", "§");
        MessageHandler.stats_top10_Lines = MessageHandler.prefix + fc.getString("Messages.Stats.Top10.Lines").replaceAll("&", "§");
        
        // Spectator item texts, stored without prefix.
        MessageHandler.spectatoritem_Name = fc.getString("Messages.SpectatorItem.Name").replaceAll("&", "§");
        MessageHandler.spectatoritem_gui_Name = fc.getString("Messages.SpectatorItem.GUI.Name").replaceAll("&", "§");
        MessageHandler.spectatoritem_gui_Color = fc.getString("Messages.SpectatorItem.GUI.Color").replaceAll("&", "§");
        
        // Map forcing messages, each with prefix.
        MessageHandler.forcemap_NotExist = MessageHandler.prefix + fc.getString("Messages.ForceMap.NotExist").replaceAll("&", "§");
        MessageHandler.forcemap_Changed = MessageHandler.prefix + fc.getString("Messages.ForceMap.Changed").replaceAll("&", "§");
        MessageHandler.forcemap_AlreadyStarted = MessageHandler.prefix + fc.getString("Messages.ForceMap.AlreadyStarted").replaceAll("&", "§");
        MessageHandler.forcemap_AlreadySelected = MessageHandler.prefix + fc.getString("Messages.ForceMap.AlreadySelected").replaceAll("&", "§");
    }
}
