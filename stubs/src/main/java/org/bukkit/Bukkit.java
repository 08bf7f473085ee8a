// Stand-in for Bukkit's static facade: every call goes to the stand-in Server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

	public static Server server;

	public static Server getServer() { return server; }
	public static PluginManager getPluginManager() { return server.pluginManager; }
	public static Messenger getMessenger() { return server.messenger; }
	public static BukkitScheduler getScheduler() { return server.scheduler; }
	/**
	 * This stub builds a new manager on every call, while Bukkit hands back the server's one
	 * manager.
	 */
	public static ScoreboardManager getScoreboardManager() { return new ScoreboardManager(); }
	// A copy, so players may leave while a caller walks through it.
	public static Collection<Player> getOnlinePlayers() { return new ArrayList<>(server.players.values()); }
	public static Player getPlayer(String name) { return server.players.get(name); }
	public static OfflinePlayer getOfflinePlayer(String name) { return server.getOfflinePlayer(name); }
	public static int getMaxPlayers() { return server.maxPlayers; }
	public static World getWorld(String name) { return server.world.getName().equals(name) ? server.world : null; }
	/**
	 * The owner is ignored here, whereas Bukkit keeps it as the inventory's holder.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) { return new Inventory(size, title); }
	public static void reload() { server.reload(); }
	public static void shutdown() { server.shutdown(); }

	public static int broadcastMessage(String message) {
		server.print(message);
		return server.players.size();
	}
}
