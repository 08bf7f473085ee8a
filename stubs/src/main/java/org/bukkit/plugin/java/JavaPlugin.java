// Stand-in for Bukkit's JavaPlugin: the host hands it its description, data folder and class loader.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	PluginDescriptionFile description;
	File dataFolder;
	ClassLoader loader;
	final Map<String, PluginCommand> commands = new HashMap<>();

	public void init(PluginDescriptionFile description, File dataFolder, ClassLoader loader) {
		this.description = description;
		this.dataFolder = dataFolder;
		this.loader = loader;
		for(String name : description.getCommands().keySet()) commands.put(name, new PluginCommand(name));
	}

	public void onEnable() {}
	public void onDisable() {}
	public PluginDescriptionFile getDescription() { return description; }
	public File getDataFolder() { return dataFolder; }
	/**
	 * No null-name check here; Bukkit's getResource throws IllegalArgumentException for a null
	 * name.
	 */
	public InputStream getResource(String name) { return loader.getResourceAsStream(name); }
	public PluginCommand getCommand(String name) { return commands.get(name); }
}
