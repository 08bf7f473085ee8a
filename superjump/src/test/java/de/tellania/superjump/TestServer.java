package de.tellania.superjump;

import de.tellania.superjump.countdown.CountdownManager;
import de.tellania.superjump.utils.GameManager;
import de.tellania.superjump.utils.SetupManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;

// Starts the stand-in host with SuperJump from target/classes on a new data folder holding the given config.yml
public class TestServer {

	// Map Alpha set up: lobby at x 0, spectator at x 10, red at x 20, blue at x 30
	public static final String SETUP = "Setuped: true\nReloadServerAfterRound: true\nMaps: [Alpha]\nLocations:\n  Lobby: " + loc(0)
			+ "\n  Alpha:\n    Spectator: " + loc(10) + "\n    Red: " + loc(20) + "\n    Blue: " + loc(30) + "\n";

	static String loc(int x) {
		return "{World: world, X: " + x + ", Y: 64, Z: 0}";
	}

	public static Server start(String config) throws Exception {
		boolean again = Bukkit.getServer() != null;
		if(again && Bukkit.getServer().running) {
			CountdownManager.stopLobbyCountdown();
			Bukkit.getServer().shutdown();
		}
		// The static state a real reload would drop with the plug-in's classes
		GameManager.red.clear();
		GameManager.blue.clear();
		GameManager.spectator.clear();
		GameManager.checkpoints.clear();
		File root = Files.createTempDirectory("superjump").toFile();
		File file = new File(root, "plugins/SuperJump/config.yml");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), config.getBytes(StandardCharsets.UTF_8));
		if(again) {
			SetupManager.list = YamlConfiguration.loadConfiguration(file).getStringList("Maps");
		}
		Server server = new Server(root);
		server.load(new File("target/classes"));
		return server;
	}

	public static String uuid(String name) {
		return Bukkit.getOfflinePlayer(name).getUniqueId().toString();
	}

	public static void run(Server server, String... lines) {
		for(String line : lines) {
			server.execute(line);
		}
	}
}
