/*
 * Starts the plugin on a test server and checks what enabling leaves behind: default config and
 * messages files, loaded messages, registered commands, the BungeeCord channel and the stats
 * table. The other tests check that the game listeners need a setup configuration and that a
 * rejected database login does not stop enabling.
 */
package de.tellania.superjump;

import static org.junit.Assert.*;

import de.tellania.superjump.commands.Top10Command;
import de.tellania.superjump.mysql.MySQL;
import de.tellania.superjump.utils.MessageHandler;

import java.io.File;
import java.sql.ResultSet;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class EnableTest {

	@Test
	public void enableWritesDefaultsLoadsMessagesRegistersCommandsAndCreatesTable() throws Exception {
		Server server = TestServer.start("");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(server.plugin.getDataFolder(), "config.yml"));
		assertEquals("127.0.0.1", config.getString("MySQL.Host"));
		assertEquals("password", config.getString("MySQL.Password"));
		assertFalse(config.getBoolean("Setuped"));
		assertTrue(config.getBoolean("ReloadServerAfterRound"));
		assertTrue(new File(server.plugin.getDataFolder(), "messages.yml").exists());
		// noConsole is the translated prefix followed by the translated NoConsole text, so this
		// also checks the & conversion and the concatenation order.
		assertEquals("§8[§eSuperJump§8] §7§cOnly players can use this command.", MessageHandler.noConsole);
		assertTrue(server.plugin.getCommand("top10").getExecutor() instanceof Top10Command);
		assertTrue(server.messenger.channels.contains("BungeeCord"));
		ResultSet rs = MySQL.getResult("SHOW TABLES LIKE 'StatsAPI'");
		assertTrue(rs.next());
	}

	@Test
	public void gameListenersOnlyWhenSetuped() throws Exception {
		assertEquals(1, listeners(TestServer.start("")));
		assertEquals(9, listeners(TestServer.start(TestServer.SETUP)));
	}

	@Test
	public void wrongPasswordStillStarts() throws Exception {
		Server server = TestServer.start("MySQL: {Host: 127.0.0.1, Port: '3306', Database: localhost, Username: root, Password: wrong}");
		assertNull(MySQL.con);
		assertNotNull(SuperJump.getInstance());
		assertNotNull(server.plugin.getCommand("stats").getExecutor());
	}

	static long listeners(Server server) {
		// Counts the distinct classes of each handler's first element, so handlers whose first
		// element has the same class count once.
		return server.pluginManager.handlers.stream().map(h -> h[0].getClass()).distinct().count();
	}
}
