// Stand-in for Bukkit's Player: an online player of the stand-in host; what it is sent, shown and
// where it is moved is printed. Every permission is granted to an op, none to others.
package org.bukkit.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends OfflinePlayer implements CommandSender {

	public boolean op;
	public Location location = new Location(Bukkit.getWorld("world"), 0.5, 64, 0.5);
	final Inventory inventory = new Inventory(36, "Inventory");
	// The inventory the player has open, if any.
	public Inventory open;
	public GameMode gameMode = GameMode.SURVIVAL;
	public boolean allowFlight;
	Scoreboard scoreboard;

	public Player(String name, boolean op) {
		super(name);
		this.op = op;
	}

	public void sendMessage(String message) { Bukkit.getServer().print("[" + name + "] " + message); }
	public boolean hasPermission(String permission) { return op; }
	public Location getLocation() { return location.clone(); }
	public Inventory getInventory() { return inventory; }
	public void setGameMode(GameMode mode) { gameMode = mode; }
	public void setAllowFlight(boolean flight) { allowFlight = flight; }
	public void playSound(Location location, Sound sound, float volume, float pitch) {}
	public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }
	public Scoreboard getScoreboard() { return scoreboard; }

	public void teleport(Location to) {
		location = to.clone();
		Bukkit.getServer().print(name + " teleported to " + to);
	}

	public void openInventory(Inventory inv) {
		open = inv;
		Bukkit.getServer().print(name + " opened " + inv);
	}

	public void closeInventory() {
		open = null;
		Bukkit.getServer().print(name + " closed the inventory");
	}

	public void kickPlayer(String message) {
		Bukkit.getServer().print(name + " kicked: " + message);
		Bukkit.getServer().quit(this);
	}

	// As a BungeeCord proxy would, a Connect moves the player off this server.
	public void sendPluginMessage(JavaPlugin plugin, String channel, byte[] message) {
		if(!Bukkit.getMessenger().channels.contains(channel)) throw new IllegalArgumentException("Channel " + channel + " is not registered");
		try(DataInputStream in = new DataInputStream(new ByteArrayInputStream(message))) {
			Bukkit.getServer().print(name + " " + channel + " " + in.readUTF() + " " + in.readUTF());
		} catch(IOException e) {
			throw new IllegalArgumentException(e);
		}
		Bukkit.getServer().quit(this);
	}
}
