// Stand-in for Bukkit's Team.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.OfflinePlayer;

public class Team {

	String prefix = "";
	final Set<String> entries = new HashSet<>();

	public void setPrefix(String prefix) { this.prefix = prefix; }
	/**
	 * Unlike Bukkit, leaves the entry in any other team.
	 */
	public void addPlayer(OfflinePlayer player) { entries.add(player.getName()); }
}
