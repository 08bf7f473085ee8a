// Stand-in for Bukkit's Scoreboard.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {

	final Map<String, Team> teams = new HashMap<>();
	final Map<String, Objective> objectives = new HashMap<>();

	public Team getTeam(String name) { return teams.get(name); }
	public Objective getObjective(String name) { return objectives.get(name); }

	public Objective getObjective(DisplaySlot slot) {
		return objectives.values().stream().filter(o -> o.slot == slot).findFirst().orElse(null);
	}

	/**
	 * Both register methods replace a same-named entry; Bukkit throws IllegalArgumentException
	 * instead.
	 */
	public Team registerNewTeam(String name) {
		teams.put(name, new Team());
		return teams.get(name);
	}

	public Objective registerNewObjective(String name, String criteria) {
		objectives.put(name, new Objective());
		return objectives.get(name);
	}
}
