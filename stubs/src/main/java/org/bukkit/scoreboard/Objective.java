// Stand-in for Bukkit's Objective: one score per entry text.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

public class Objective {

	String displayName;
	DisplaySlot slot;
	public final Map<String, Score> scores = new LinkedHashMap<>();

	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name; }
	/**
	 * Bukkit clears the slot's previous objective; here several can share one.
	 */
	public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }
	public Score getScore(String entry) { return scores.computeIfAbsent(entry, k -> new Score()); }
	public Score getScore(OfflinePlayer player) { return getScore(player.getName()); }
}
