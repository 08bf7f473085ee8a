// Stand-in for Bukkit's scheduler: the host's console advances it tick by tick (wait).
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	static class Task {
		int id;
		Runnable runnable;
		long next, period;
	}

	long tick;
	int ids;
	final List<Task> tasks = new ArrayList<>();

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		Task t = new Task();
		t.id = ++ids;
		t.runnable = runnable;
		t.next = tick + Math.max(delay, 1);
		t.period = period;
		tasks.add(t);
		return t.id;
	}

	public void cancelTask(int id) { tasks.removeIf(t -> t.id == id); }

	/**
	 * Clears the tasks of every plug-in, whereas Bukkit's cancelTasks takes a plug-in and cancels
	 * only its tasks.
	 */
	public void cancelTasks() { tasks.clear(); }

	public void tick() {
		tick++;
		for(Task t : new ArrayList<>(tasks)) {
			if(!tasks.contains(t) || t.next > tick) continue;
			t.next += t.period;
			try {
				t.runnable.run();
			} catch(RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
}
