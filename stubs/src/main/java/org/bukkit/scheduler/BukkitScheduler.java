// Stand-in, not the real server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's scheduler is an interface; here tasks advance only through tick().
 */
public class BukkitScheduler {

	private final List<Runnable> tasks = new ArrayList<>();
	private long tick;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		long first = tick + delay;
		tasks.add(() -> {
			if (tick >= first && (tick - first) % period == 0) {
				task.run();
			}
		});
		return tasks.size();
	}

	public void tick() {
		tick++;
		for (Runnable task : new ArrayList<>(tasks)) {
			task.run();
		}
	}

}
