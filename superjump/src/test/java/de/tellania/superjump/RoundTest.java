/*
 * Plays SuperJump rounds on the test host through scripted lines and checks the world, the log,
 * the stats table and the game state. Each test starts a fresh server, and run feeds the lines in
 * order, so each assertion sees the state left by all the lines before it.
 */
package de.tellania.superjump;

import static org.junit.Assert.*;

import de.tellania.superjump.gamestate.GameState;
import de.tellania.superjump.mysql.MySQL;
import de.tellania.superjump.mysql.StatsAPI;
import de.tellania.superjump.utils.GameManager;
import de.tellania.superjump.utils.MessageHandler;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.junit.Test;

public class RoundTest {

	@Test
	public void wholeRound() throws Exception {
		Server server = TestServer.start(TestServer.SETUP);
		// Clears both rows first, so the expected 10 points, one win and one loss are counted from
		// zero.
		MySQL.update("DELETE FROM StatsAPI WHERE UUID IN (?, ?)", TestServer.uuid("Alice"), TestServer.uuid("Bob"));
		TestServer.run(server, "block 20 64 5 gold_plate", "block 20 63 5 stone", "block 20 63 9 beacon",
				"join Alice", "join Bob", "wait 61", "move Alice 20 64 5", "move Alice 20 64.5 5");
		Block under = server.world.getBlockAt(20, 63, 5);
		assertEquals(Material.STAINED_CLAY, under.getType());
		assertEquals(14, under.getData());
		// Alice is moved onto the plate twice, the second time half a block higher; counting
		// exactly one message shows the second step sets no new checkpoint.
		assertEquals(1, server.log.stream().filter(l -> l.equals("[Alice] " + MessageHandler.game_checkpoints_set)).count());
		TestServer.run(server, "move Alice 20 -3 5", "move Bob 30 -3 5");
		// After the fall Alice returns to her checkpoint's z of 5, while Bob, who has no
		// checkpoint, lands at z 0, the z of every spawn in SETUP.
		assertEquals(5, Bukkit.getPlayer("Alice").getLocation().getZ(), 0);
		assertEquals(0, Bukkit.getPlayer("Bob").getLocation().getZ(), 0);
		TestServer.run(server, "move Alice 20 64 9");
		// Alice stands on the red spawn's x of 20, so her reaching the beacon makes the red team
		// the winner.
		assertTrue(server.log.contains(MessageHandler.game_Winner.replace("%team%", MessageHandler.teams_Red_Name)));
		assertTrue(server.log.contains("[Alice] " + MessageHandler.game_AddStats.replace("%points%", "10")));
		assertEquals(10, StatsAPI.getPoints(TestServer.uuid("Alice")));
		assertEquals(1, StatsAPI.getWins(TestServer.uuid("Alice")));
		assertEquals(1, StatsAPI.getLoses(TestServer.uuid("Bob")));
		assertEquals(0, StatsAPI.getWins(TestServer.uuid("Bob")));
		assertEquals(GameState.ENDING, GameState.getCurrentGamestate());
		TestServer.run(server, "wait 11");
		assertTrue(server.log.contains("Bob BungeeCord Connect " + MessageHandler.quititem_Server));
		assertTrue(server.players.isEmpty());
		// Reloaded: the plug-in is enabled again, the lobby open and the clay stone again
		assertTrue(server.running);
		assertNotNull(SuperJump.getInstance());
		assertEquals(GameState.LOBBY, GameState.getCurrentGamestate());
		assertEquals(Material.STONE, under.getType());
	}

	@Test
	public void emptyTeamStopsTheRoundWithoutStats() throws Exception {
		Server server = TestServer.start(TestServer.SETUP.replace("ReloadServerAfterRound: true", "ReloadServerAfterRound: false"));
		MySQL.update("DELETE FROM StatsAPI WHERE UUID = ?", TestServer.uuid("Alice"));
		// With reload turned off, Bob quitting leaves one team empty; the round must stop without
		// writing a stats row for Alice, and the server must stay down after the ending wait.
		TestServer.run(server, "join Alice", "join Bob", "wait 61", "quit Bob");
		assertTrue(server.log.contains(MessageHandler.game_Stopped));
		assertEquals(GameState.ENDING, GameState.getCurrentGamestate());
		assertFalse(StatsAPI.playerExists(TestServer.uuid("Alice")));
		TestServer.run(server, "wait 11");
		assertFalse(server.running);
	}

	@Test
	public void disableResetsChangedBlocksToTheOldest() throws Exception {
		Server server = TestServer.start(TestServer.SETUP);
		Block block = server.world.getBlockAt(1, 1, 1);
		block.setType(Material.STONE);
		GameManager.setBlock(block, Material.STAINED_CLAY, 14);
		GameManager.setBlock(block, Material.STAINED_CLAY, 11);
		// Shutdown must restore the block as it was before the first setBlock call, stone with
		// data 0, not the clay of the first change.
		server.shutdown();
		assertEquals(Material.STONE, block.getType());
		assertEquals(0, block.getData());
	}

	@Test
	public void worldIsProtected() throws Exception {
		Server server = TestServer.start(TestServer.SETUP);
		TestServer.run(server, "join Alice");
		Player alice = Bukkit.getPlayer("Alice");
		for(Event e : new Event[] {new BlockBreakEvent(alice), new BlockPlaceEvent(alice), new EntityDamageEvent(alice), new FoodLevelChangeEvent(alice), new WeatherChangeEvent()}) {
			server.pluginManager.callEvent(e);
			// The event's class name is the failure message, so a failing run tells which of the
			// five events was let through.
			assertTrue(e.getClass().getSimpleName(), e.isCancelled());
		}
	}
}
