// Stand-in for bStats' MetricsLite (the bStats service is not rebuilt): it reads or writes
// plugins/bStats/config.yml and answers whether metrics are enabled; it sends nothing.
package de.tellania.superjump.utils;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class MetricsLite {

	private final boolean enabled;

	public MetricsLite(JavaPlugin plugin, int pluginId) {
		File file = new File(plugin.getDataFolder().getParentFile(), "bStats/config.yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		if(!config.contains("serverUuid")) {
			if(!config.contains("enabled")) config.set("enabled", true);
			config.set("serverUuid", UUID.randomUUID().toString());
			try {
				config.save(file);
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
		enabled = config.getBoolean("enabled");
	}

	public boolean isEnabled() {
		return enabled;
	}
}
