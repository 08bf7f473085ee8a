/*
 * Drives the /setup command and its inventory menu as an operator and as others, then checks the
 * saved config.yml, the log and the loaded locations. Setup runs on a server with an empty config,
 * and loading runs on one started with SETUP.
 */
package de.tellania.superjump;

import static org.junit.Assert.*;

import de.tellania.superjump.utils.ConfigAPI;
import de.tellania.superjump.utils.MessageHandler;
import de.tellania.superjump.utils.SetupManager;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.Test;

public class SetupTest {

	@Test
	public void setupThroughCommandAndClicks() throws Exception {
		Server server = TestServer.start("");
		TestServer.run(server, "op Admin", "join Admin", "Admin: /setup Alpha");
		Player admin = Bukkit.getPlayer("Admin");
		assertEquals(MessageHandler.gui_Name.replace("%map%", "Alpha"), admin.open.getTitle());
		assertTrue(admin.open.getItem(13).getItemMeta().getDisplayName().endsWith("✖"));
		// Each click saves the admin's position before it, so the positions at x 0, 10, 20 and 30
		// are stored by slots 10, 11, 13 and 14; the blue X read later is the 30 from the last
		// pair.
		TestServer.run(server, "move Admin 0 64 0", "click Admin 10", "move Admin 10 64 0", "click Admin 11",
				"move Admin 20 64 0", "click Admin 13", "move Admin 30 64 0", "click Admin 14");
		assertTrue(admin.open.getItem(13).getItemMeta().getDisplayName().endsWith("✔"));
		assertTrue(server.log.contains("[Admin] " + MessageHandler.redSet));
		// Slot 16 finishes the setup: it writes the map list and Setuped to config.yml and closes
		// the menu.
		TestServer.run(server, "click Admin 16");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(server.plugin.getDataFolder(), "config.yml"));
		assertEquals(Arrays.asList("Alpha"), config.getStringList("Maps"));
		assertTrue(config.getBoolean("Setuped"));
		assertEquals(30, config.getDouble("Locations.Alpha.Blue.X"), 0);
		assertTrue(server.log.contains("[Admin] " + MessageHandler.setupFinish));
		assertNull(admin.open);
	}

	@Test
	public void setupRefusals() throws Exception {
		Server server = TestServer.start("");
		// The last line has no player prefix, so it runs from the console and must be refused with
		// noConsole.
		TestServer.run(server, "join Guest", "Guest: /setup Alpha", "op Admin", "join Admin", "Admin: /setup", "/setup Alpha");
		assertTrue(server.log.contains("[Guest] " + MessageHandler.noPermission));
		assertTrue(server.log.contains("[Admin] " + MessageHandler.wrongUsage.replace("%command%", "/setup <Map>")));
		assertTrue(server.log.contains(MessageHandler.noConsole));
		// The blue spawn is missing, so the map cannot be finished
		TestServer.run(server, "Admin: /setup Alpha", "click Admin 10", "click Admin 11", "click Admin 13", "click Admin 16");
		assertFalse(SuperJump.getConfigAPI().get().getBoolean("Setuped"));
		assertTrue(SetupManager.list.isEmpty());
		assertFalse(server.log.contains("[Admin] " + MessageHandler.setupFinish));
	}

	@Test
	public void loadLocationsChoosesMapAndLoadsItsSpawns() throws Exception {
		TestServer.start(TestServer.SETUP);
		assertEquals("Alpha", SetupManager.currentMap);
		assertEquals(0, ConfigAPI.lobby.getX(), 0);
		assertEquals(10, ConfigAPI.spectator.getX(), 0);
		assertEquals(20, ConfigAPI.red.getX(), 0);
		assertEquals(30, ConfigAPI.blue.getX(), 0);
	}
}
