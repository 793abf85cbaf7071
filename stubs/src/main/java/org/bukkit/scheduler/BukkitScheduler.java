// Stand-in for Bukkit's scheduler: async timers on a daemon thread, 1 tick = 50 ms.
package org.bukkit.scheduler;

import java.util.Map;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	
	private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r);
		t.setDaemon(true);
		return t;
	});
	
	private final AtomicInteger ids = new AtomicInteger();
	
	private final Map<Integer, Future<?>> tasks = new ConcurrentHashMap<>();
	
	public BukkitTask runTaskTimerAsynchronously (Plugin plugin, Runnable task, long delay, long period) {
		int id = ids.incrementAndGet();
		tasks.put(id, executor.scheduleAtFixedRate(() -> {
			try {
				task.run();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}, delay * 50, period * 50, TimeUnit.MILLISECONDS));
		return () -> id;
	}
	
	public void cancelTask (int id) {
		// An unknown id throws NullPointerException; Bukkit ignores it.
		tasks.remove(id).cancel(false);
	}
}
