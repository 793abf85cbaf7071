// Stand-in for Bukkit's scheduler: repeating async tasks on a daemon thread, one tick = 50 ms.
package org.bukkit.scheduler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	
	private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "Scheduler");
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
		Future<?> f = tasks.remove(id);
		if (f != null) {
			f.cancel(false);
		}
	}
}
