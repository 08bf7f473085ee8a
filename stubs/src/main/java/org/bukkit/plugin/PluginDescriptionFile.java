// Stand-in for Bukkit's PluginDescriptionFile: the fields of plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	final Map<String, Object> map;

	/**
	 * Skips Bukkit's checks: missing name, main or version throws no InvalidDescriptionException
	 * here.
	 */
	public PluginDescriptionFile(InputStream in) { map = new Yaml().load(in); }

	public String getName() { return (String) map.get("name"); }
	public String getMain() { return (String) map.get("main"); }
	public String getVersion() { return String.valueOf(map.get("version")); }

	@SuppressWarnings("unchecked")
	public List<String> getAuthors() { return (List<String>) map.getOrDefault("authors", Collections.emptyList()); }

	@SuppressWarnings("unchecked")
	public Map<String, Object> getCommands() { return (Map<String, Object>) map.getOrDefault("commands", Collections.emptyMap()); }
}
