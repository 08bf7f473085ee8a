package de.tellania.superjump.utils;

import de.tellania.superjump.SuperJump;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

// config.yml and the locations of the game
public class ConfigAPI {
	
	public static Location lobby;
	public static Location spectator;
	public static Location red;
	public static Location blue;
	
	private File file;
	private FileConfiguration config;
	
	public ConfigAPI(JavaPlugin plugin) {
		file = new File(plugin.getDataFolder(), "config.yml");
		config = YamlConfiguration.loadConfiguration(file);
	}
	
	// Getter for the config
	public FileConfiguration get() {
		return config;
	}
	
	// Saves the config
	public void save() {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	// Saves a location under the path
	public void saveLocation(Location loc, String path) {
		config.set(path + ".World", loc.getWorld().getName());
		config.set(path + ".X", loc.getX());
		config.set(path + ".Y", loc.getY());
		config.set(path + ".Z", loc.getZ());
		config.set(path + ".Yaw", loc.getYaw());
		config.set(path + ".Pitch", loc.getPitch());
		save();
	}
	
	// Reads the location under the path, null when none is set
	public Location getLocation(String path) {
		if(!config.contains(path)) {
			return null;
		}
		return new Location(Bukkit.getWorld(config.getString(path + ".World")), config.getDouble(path + ".X"), config.getDouble(path + ".Y"), config.getDouble(path + ".Z"), (float) config.getDouble(path + ".Yaw"), (float) config.getDouble(path + ".Pitch"));
	}
	
	// Loads the lobby, chooses the map of the round and loads its spawns
	public static void loadLocations() {
		ConfigAPI config = SuperJump.getConfigAPI();
		lobby = config.getLocation("Locations.Lobby");
		if(!SetupManager.list.isEmpty()) {
			SetupManager.chooseMap();
			spectator = config.getLocation("Locations." + SetupManager.currentMap + ".Spectator");
			red = config.getLocation("Locations." + SetupManager.currentMap + ".Red");
			blue = config.getLocation("Locations." + SetupManager.currentMap + ".Blue");
		}
	}
}
