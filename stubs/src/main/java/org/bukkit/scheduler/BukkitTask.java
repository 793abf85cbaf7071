// Stand-in for Bukkit's BukkitTask: a scheduled task's id.
package org.bukkit.scheduler;

public interface BukkitTask {
	int getTaskId ();
}
