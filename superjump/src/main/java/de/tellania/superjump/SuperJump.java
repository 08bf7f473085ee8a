/*
 * Bootstraps the SuperJump minigame plugin. onEnable builds the shared ConfigAPI, writes default
 * config keys, registers commands and listeners, connects to MySQL and creates its table, and
 * loads messages and locations before marking the game joinable. Other classes reach the running
 * plugin and its config through the two static getters. onDisable resets blocks, clears the
 * instance and closes the database.
 */
package de.tellania.superjump;

import de.tellania.superjump.commands.SetupCommand;
import de.tellania.superjump.commands.StartCommand;
import de.tellania.superjump.commands.StatsCommand;
import de.tellania.superjump.commands.Top10Command;
import de.tellania.superjump.listeners.ChatListener;
import de.tellania.superjump.listeners.InteractListener;
import de.tellania.superjump.listeners.InventoryClickListener;
import de.tellania.superjump.listeners.JoinListener;
import de.tellania.superjump.listeners.LoginListener;
import de.tellania.superjump.listeners.MoveListener;
import de.tellania.superjump.listeners.QuitListener;
import de.tellania.superjump.listeners.ServerListPingListener;
import de.tellania.superjump.listeners.WorldListener;
import de.tellania.superjump.mysql.MySQL;
import de.tellania.superjump.utils.ConfigAPI;
import de.tellania.superjump.utils.GameManager;
import de.tellania.superjump.utils.MessageHandler;
import de.tellania.superjump.utils.MetricsLite;
import de.tellania.superjump.utils.Updater;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

// Main class
public class SuperJump extends JavaPlugin{
	
	/**
	 * Set in onEnable and cleared in onDisable, so getInstance returns null before enabling and
	 * after disabling.
	 */
	private static SuperJump instance;
	/**
	 * Created on each enable; static callers of getConfigAPI see null until onEnable has run.
	 */
	private static ConfigAPI config;

	@Override
	public void onEnable() {
		instance = this;
		// Must exist before initConfig, which reads and writes only through getConfigAPI.
		config = new ConfigAPI(this);
		initConfig();
		initCommands();
		initListeners();
		initMySQL();
		initMessages();
		// Registering the outgoing BungeeCord channel lets this plugin send plugin messages on
		// that channel.
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		ConfigAPI.loadLocations();
		GameManager.setJoinable();
		
		System.out.println("==========[ SuperJump ]==========");
		System.out.println("Plugin by: " + this.getDescription().getAuthors());
		System.out.println("Version: " + this.getDescription().getVersion());
		System.out.println("The plugin has been activated!");
		System.out.println("==========[ SuperJump ]==========");
		
		int pluginId = 9936;
		MetricsLite metrics = new MetricsLite(this, pluginId);
		if(metrics.isEnabled()) {
			System.out.println("[METRICS] The metrics for the plugin 'SuperJump' has been activated!");
		}
		
		// While Setuped is still false, initConfig has just rewritten Updater.Enabled to true, so
		// the update check runs on every enable until setup is done.
		if(getConfigAPI().get().getBoolean("Updater.Enabled") == true) {
			Updater.checkUpdates();
		}
	}
	
	@Override
	public void onDisable() {
		// Blocks are reset while the plugin instance is still set and before the database is
		// closed.
		GameManager.resetBlocks();
		instance = null;
		MySQL.close();
		System.out.println("==========[ SuperJump ]==========");
		System.out.println("Plugin by: " + this.getDescription().getAuthors());
		System.out.println("Version: " + this.getDescription().getVersion());
		System.out.println("The plugin has been deactivated!");
		System.out.println("==========[ SuperJump ]==========");
	}
	
	// Registering commands
	public void initCommands() {
		getCommand("setup").setExecutor(new SetupCommand());
		getCommand("start").setExecutor(new StartCommand());
		getCommand("stats").setExecutor(new StatsCommand());
		getCommand("top10").setExecutor(new Top10Command());
	}
	
	// Registering listeners
	public void initListeners() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new InventoryClickListener(), this);
		// InventoryClickListener is registered in every case; the other eight listeners are added
		// only when setup is complete, so before that there is no join, quit, chat, move or world
		// handling.
		if(GameManager.isSetuped()) {
			pm.registerEvents(new JoinListener(), this);
			pm.registerEvents(new QuitListener(), this);
			pm.registerEvents(new ChatListener(), this);
			pm.registerEvents(new LoginListener(), this);
			pm.registerEvents(new ServerListPingListener(), this);
			pm.registerEvents(new WorldListener(), this);
			pm.registerEvents(new MoveListener(), this);
			pm.registerEvents(new InteractListener(), this);
		}
	}
	
	// MySQL settings for config.yml
	public void initConfig() {
		// The whole MySQL section is written only when it is absent, so edited credentials survive
		// later enables.
		if(getConfigAPI().get().get("MySQL") == null) {
			getConfigAPI().get().set("MySQL.Host", "127.0.0.1");
			getConfigAPI().get().set("MySQL.Port", "3306");
			getConfigAPI().get().set("MySQL.Database", "localhost");
			getConfigAPI().get().set("MySQL.Username", "root");
			getConfigAPI().get().set("MySQL.Password", "password");
			getConfigAPI().save();
		}
		// Standard values
		if(getConfigAPI().get().getBoolean("Setuped") == false) {
			getConfigAPI().get().set("Updater.Enabled", true);
			getConfigAPI().get().set("Setuped", false);
			getConfigAPI().get().set("Mapname", "ChangeMe");
			getConfigAPI().get().set("ReloadServerAfterRound", true);
			getConfigAPI().save();
		}
	}
	
	// Registering mysql
	public void initMySQL() {
		// Credentials are read before connecting, and the connection has to exist before the table
		// can be created.
		MySQL.readMySQL();
		MySQL.connect();
		MySQL.createTable();
	}
	
	// Registering messages
	public void initMessages() {
		MessageHandler.setStandardMessage();
		MessageHandler.loadMessages();
	}
	
	// Getter for SuperJump
	public static SuperJump getInstance() {
		return instance;
	}

	// Getter for config
	public static ConfigAPI getConfigAPI() {
		return config;
	}

}
