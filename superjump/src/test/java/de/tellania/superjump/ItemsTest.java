/*
 * Runs scripted players on a set-up test server to check two hotbar items: the quit item in slot
 * 8, and the spectator compass in slot 0 with its player menu and teleport.
 */
package de.tellania.superjump;

import static org.junit.Assert.*;

import de.tellania.superjump.utils.GameManager;
import de.tellania.superjump.utils.MessageHandler;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

public class ItemsTest {

	@Test
	public void quitItemSendsToTheLobbyServer() throws Exception {
		Server server = TestServer.start(TestServer.SETUP);
		// Using slot 8 sends the quit message and a BungeeCord Connect to quititem_Server, and
		// Alice is then gone from the server.
		TestServer.run(server, "join Alice", "use Alice 8");
		assertTrue(server.log.contains("[Alice] " + MessageHandler.quititem_Quit));
		assertTrue(server.log.contains("Alice BungeeCord Connect " + MessageHandler.quititem_Server));
		assertNull(Bukkit.getPlayer("Alice"));
	}

	@Test
	public void spectatorWatchesAndTeleports() throws Exception {
		Server server = TestServer.start(TestServer.SETUP);
		// After 61 waited seconds the round is running, so Carol joins as a spectator; Bob's move
		// gives him a z of 7 to check the teleport against.
		TestServer.run(server, "join Alice", "join Bob", "wait 61", "move Bob 33 64 7", "join Carol");
		Player carol = Bukkit.getPlayer("Carol");
		assertTrue(GameManager.spectator.contains(carol));
		assertEquals(10, carol.getLocation().getX(), 0);
		assertEquals(GameMode.ADVENTURE, carol.gameMode);
		assertTrue(carol.allowFlight);
		assertEquals(Material.COMPASS, carol.getInventory().getItem(0).getType());
		TestServer.run(server, "use Carol 0");
		assertEquals(MessageHandler.spectatoritem_gui_Name, carol.open.getTitle());
		assertEquals(MessageHandler.spectatoritem_gui_Color + "Bob", carol.open.getItem(1).getItemMeta().getDisplayName());
		assertEquals(3, carol.open.getItem(1).getDurability());
		TestServer.run(server, "click Carol 1");
		assertEquals(7, carol.getLocation().getZ(), 0);
		assertNotNull(carol.open.getItem(1));
	}
}
