/*
 * Drives scripted joins, moves, waits, commands and pings on a set-up test server and checks the
 * lobby phase against the loaded messages: team assignment, join message, quit item and sidebar,
 * the countdown into the round, the /start branches, login refusals when full, the state-dependent
 * MOTD, chat formatting and a quit that stops the countdown.
 */
package de.tellania.superjump;

import static org.junit.Assert.*;

import de.tellania.superjump.countdown.CountdownManager;
import de.tellania.superjump.gamestate.GameState;
import de.tellania.superjump.utils.GameManager;
import de.tellania.superjump.utils.MessageHandler;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.junit.Test;

public class LobbyTest {

	@Test
	public void joinGivesTeamLobbyQuitItemAndScoreboard() throws Exception {
		Server server = TestServer.start(TestServer.SETUP);
		// The first join goes to red and the second to blue; Bob has not moved, so his x of 0 is
		// where joining placed him.
		TestServer.run(server, "join Alice", "move Alice 5 64 5", "join Bob");
		Player alice = Bukkit.getPlayer("Alice");
		assertEquals(1, GameManager.red.size());
		assertTrue(GameManager.blue.contains(Bukkit.getPlayer("Bob")));
		assertTrue(server.log.contains(MessageHandler.game_Join.replace("%player%", "Alice")));
		// Bukkit's default join text must not appear, since the plugin's own join message is sent
		// instead.
		assertFalse(server.log.contains("§eAlice joined the game"));
		assertEquals(0, Bukkit.getPlayer("Bob").getLocation().getX(), 0);
		assertEquals(Material.MAGMA_CREAM, alice.getInventory().getItem(8).getType());
		assertEquals(MessageHandler.quititem_Name, alice.getInventory().getItem(8).getItemMeta().getDisplayName());
		Objective sidebar = alice.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		// Ten entries exist only if every line text is distinct; the team and map lines carry
		// their substituted text with scores 5 and 2, as setScoreboard sets them.
		assertEquals(10, sidebar.scores.size());
		assertEquals(5, sidebar.getScore(MessageHandler.scoreboard_Line6.replace("%team%", MessageHandler.teams_Red_Name)).getScore());
		assertEquals(2, sidebar.getScore(MessageHandler.scoreboard_Line9.replace("%map%", "Alpha")).getScore());
	}

	@Test
	public void countdownStartsTheRound() throws Exception {
		Server server = TestServer.start(TestServer.SETUP);
		TestServer.run(server, "join Alice", "join Bob", "wait 60");
		// Only these seconds are announced; 59 is checked as a silent one.
		for(int seconds : new int[] {60, 30, 20, 10, 5, 1}) {
			assertTrue(server.log.contains(MessageHandler.game_Countdown.replace("%seconds%", "" + seconds)));
		}
		assertFalse(server.log.contains(MessageHandler.game_Countdown.replace("%seconds%", "59")));
		assertEquals(GameState.LOBBY, GameState.getCurrentGamestate());
		// After exactly 60 seconds the state is still LOBBY; the next second starts the round,
		// places red at x 20 and blue at x 30 and clears the quit item.
		TestServer.run(server, "wait 1");
		assertEquals(GameState.INGAME, GameState.getCurrentGamestate());
		assertEquals(20, Bukkit.getPlayer("Alice").getLocation().getX(), 0);
		assertEquals(30, Bukkit.getPlayer("Bob").getLocation().getX(), 0);
		assertNull(Bukkit.getPlayer("Alice").getInventory().getItem(8));
		assertTrue(server.log.contains(MessageHandler.game_StartNow));
	}

	@Test
	public void startCommandBranches() throws Exception {
		Server server = TestServer.start(TestServer.SETUP);
		// Alice alone gets MorePlayers, Bob without op gets noPermission, an argument gets
		// wrongUsage, and a plain /start with 60 seconds left changes nothing.
		TestServer.run(server, "op Alice", "join Alice", "Alice: /start", "join Bob", "Bob: /start", "Alice: /start now", "Alice: /start");
		assertTrue(server.log.contains("[Alice] " + MessageHandler.game_MorePlayers));
		assertTrue(server.log.contains("[Bob] " + MessageHandler.noPermission));
		assertTrue(server.log.contains("[Alice] " + MessageHandler.wrongUsage.replace("%command%", "/start")));
		// Above 30 nothing changes
		assertEquals(60, CountdownManager.countdown);
		// With 30 seconds left, /start cuts the countdown to 11, and a second /start is answered
		// as already started.
		TestServer.run(server, "wait 30", "Alice: /start");
		assertEquals(11, CountdownManager.countdown);
		assertTrue(server.log.contains("[Alice] " + MessageHandler.start_Started));
		TestServer.run(server, "Alice: /start");
		assertTrue(server.log.contains("[Alice] " + MessageHandler.start_AlreadyStarted));
	}

	@Test
	public void loginRefusesFullEndingAndLetsPremiumIn() throws Exception {
		Server server = TestServer.start(TestServer.SETUP);
		// With two slots, non-op Carol is refused as full while op Dave gets in and Alice is
		// kicked; once both online players are op, op Erin is refused with PremiumFull.
		server.maxPlayers = 2;
		TestServer.run(server, "join Alice", "join Bob", "join Carol", "op Dave", "join Dave");
		assertTrue(server.log.contains("Carol refused: " + MessageHandler.game_Full));
		assertTrue(server.log.contains("Alice kicked: " + MessageHandler.game_Kicked));
		assertNotNull(Bukkit.getPlayer("Dave"));
		TestServer.run(server, "op Bob", "op Erin", "join Erin");
		assertTrue(server.log.contains("Erin refused: " + MessageHandler.game_PremiumFull));
		// In ENDING a join is refused even though Dave's quit frees a slot.
		GameState.setGamestate(GameState.ENDING);
		TestServer.run(server, "quit Dave", "join Frank");
		assertTrue(server.log.contains("Frank refused: " + MessageHandler.game_ServerStarts));
	}

	@Test
	public void motdFollowsTheState() throws Exception {
		Server server = TestServer.start(TestServer.SETUP);
		TestServer.run(server, "join Alice", "ping");
		server.maxPlayers = 1;
		TestServer.run(server, "ping");
		GameState.setGamestate(GameState.INGAME);
		TestServer.run(server, "ping");
		GameState.setGamestate(GameState.ENDING);
		TestServer.run(server, "ping");
		// The four pings must log their MOTDs consecutively: lobby with room, full lobby at one
		// slot, ingame, then ending.
		int first = server.log.indexOf("MOTD: " + MessageHandler.motd_Lobby);
		assertEquals("MOTD: " + MessageHandler.motd_Lobbyfull, server.log.get(first + 1));
		assertEquals("MOTD: " + MessageHandler.motd_Ingame, server.log.get(first + 2));
		assertEquals("MOTD: " + MessageHandler.motd_Ending, server.log.get(first + 3));
	}

	@Test
	public void chatFollowsTheFormat() throws Exception {
		Server server = TestServer.start(TestServer.SETUP);
		// The percent sign in the message checks that it passes through the format unchanged.
		TestServer.run(server, "join Alice", "Alice: 100% sure");
		assertTrue(server.log.contains(MessageHandler.chat_format.replace("%player%", "Alice").replace("%message%", "100% sure")));
	}

	@Test
	public void quitStopsTheCountdown() throws Exception {
		Server server = TestServer.start(TestServer.SETUP);
		// Bob quitting five seconds into the countdown leaves one player, so the countdown goes
		// back to 60 and stays there, and MorePlayers is announced.
		TestServer.run(server, "join Alice", "join Bob", "wait 5", "quit Bob", "wait 5");
		assertEquals(60, CountdownManager.countdown);
		assertTrue(server.log.contains(MessageHandler.game_MorePlayers));
		assertTrue(GameManager.blue.isEmpty());
	}
}
