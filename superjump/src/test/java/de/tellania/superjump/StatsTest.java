/*
 * Checks the stats commands, the points rank, the top ten list and the name lookup against the
 * MySQL stats table. Before each test a fresh server starts with SETUP and the whole table is
 * emptied, so ranks count only the rows the test itself writes.
 */
package de.tellania.superjump;

import static org.junit.Assert.*;

import de.tellania.superjump.mysql.MySQL;
import de.tellania.superjump.mysql.StatsAPI;
import de.tellania.superjump.utils.MessageHandler;
import de.tellania.superjump.utils.UUIDFetcher;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class StatsTest {

	Server server;

	@Before
	public void start() throws Exception {
		server = TestServer.start(TestServer.SETUP);
		MySQL.update("DELETE FROM StatsAPI");
	}

	@Test
	public void statsOfOwnAndOtherPlayers() {
		StatsAPI.addPoints(TestServer.uuid("Alice"), 10);
		StatsAPI.addWins(TestServer.uuid("Alice"), 1);
		StatsAPI.addLoses(TestServer.uuid("Bob"), 2);
		TestServer.run(server, "join Alice", "Alice: /stats", "Alice: /stats Bob", "Alice: /stats Nobody", "Alice: /stats a b", "/stats");
		// Joining the log with line breaks lets one contains check demand that the stats lines
		// came one right after another.
		String log = String.join("\n", server.log);
		assertTrue(log.contains("[Alice] " + MessageHandler.stats_Line1.replace("%player%", "Alice") + "\n[Alice] " + MessageHandler.stats_Line2.replace("%rank%", "1")
				+ "\n[Alice] " + MessageHandler.stats_Line3.replace("%points%", "10") + "\n[Alice] " + MessageHandler.stats_Line4.replace("%wins%", "1")));
		// Bob has no points, only losses, and is second because one player, Alice, has more
		// points.
		assertTrue(log.contains(MessageHandler.stats_Line1.replace("%player%", "Bob") + "\n[Alice] " + MessageHandler.stats_Line2.replace("%rank%", "2")));
		assertTrue(log.contains(MessageHandler.stats_Line5.replace("%loses%", "2")));
		// A name with no row still gets its lines, with 0 points and rank 2, since only Alice has
		// more points.
		assertTrue(log.contains(MessageHandler.stats_Line1.replace("%player%", "Nobody") + "\n[Alice] " + MessageHandler.stats_Line2.replace("%rank%", "2")
				+ "\n[Alice] " + MessageHandler.stats_Line3.replace("%points%", "0")));
		assertTrue(log.contains("[Alice] " + MessageHandler.wrongUsage.replace("%command%", "/stats <Player>")));
		assertTrue(server.log.contains(MessageHandler.noConsole));
	}

	@Test
	public void top10IsOrderedWithNames() {
		TestServer.run(server, "join Alice", "join Bob", "join Carol");
		StatsAPI.addPoints(TestServer.uuid("Alice"), 10);
		StatsAPI.addPoints(TestServer.uuid("Bob"), 20);
		StatsAPI.addPoints(TestServer.uuid("Carol"), 0);
		TestServer.run(server, "Alice: /top10");
		// The lines are located from the header, so the three checks need the list to follow it
		// directly, highest points first, with Carol's 0 still shown.
		int header = server.log.indexOf("[Alice] " + MessageHandler.stats_top10_Header);
		String line = "[Alice] " + MessageHandler.stats_top10_Lines;
		assertEquals(line.replace("%rank%", "1").replace("%target%", "Bob").replace("%points%", "20"), server.log.get(header + 1));
		assertEquals(line.replace("%rank%", "2").replace("%target%", "Alice").replace("%points%", "10"), server.log.get(header + 2));
		assertEquals(line.replace("%rank%", "3").replace("%target%", "Carol").replace("%points%", "0"), server.log.get(header + 3));
	}

	@Test
	public void rankCountsOnlyPlayersAhead() {
		StatsAPI.addPoints(TestServer.uuid("Alice"), 20);
		StatsAPI.addPoints(TestServer.uuid("Bob"), 10);
		StatsAPI.addPoints(TestServer.uuid("Carol"), 10);
		// Rank is one plus the number of players with more points: Alice has none ahead, so 1; Bob
		// and Carol tie at 10 with only Alice ahead, so both are 2; Nobody, with no row, has all
		// three ahead, so 4.
		assertEquals(1, StatsAPI.getRank(TestServer.uuid("Alice")));
		assertEquals(2, StatsAPI.getRank(TestServer.uuid("Bob")));
		assertEquals(2, StatsAPI.getRank(TestServer.uuid("Carol")));
		assertEquals(4, StatsAPI.getRank(TestServer.uuid("Nobody")));
	}

	@Test
	public void uuidFetcherAsksOnceAndKnowsNoStranger() {
		TestServer.run(server, "join Zed");
		UUID zed = UUID.fromString(TestServer.uuid("Zed"));
		assertEquals("Zed", UUIDFetcher.getName(zed));
		// A UUID of a player who never joined yields no name.
		assertNull(UUIDFetcher.getName(UUID.fromString(TestServer.uuid("Stranger"))));
		// Nothing answers there any more: the name comes from the cache
		System.setProperty("superjump.sessionserver", "http://127.0.0.1:1");
		assertEquals("Zed", UUIDFetcher.getName(zed));
	}
}
