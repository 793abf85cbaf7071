// Stand-in for the Bukkit server's entry point and its part of logins.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	
	private static final List<Player> online = new CopyOnWriteArrayList<>();
	private static final PluginManager pluginManager = new PluginManager();
	private static final BukkitScheduler scheduler = new BukkitScheduler();
	
	/**
	 * Returns the live mutable list, where Bukkit gives an unmodifiable view.
	 */
	public static Collection<Player> getOnlinePlayers () { return online; }
	
	public static PluginManager getPluginManager () { return pluginManager; }
	
	public static BukkitScheduler getScheduler () { return scheduler; }
	
	public static Player getPlayer (UUID uuid) {
		return online.stream().filter(p -> p.getUniqueId().equals(uuid)).findFirst().orElse(null);
	}
	
	public static void join (Player p) {
		online.add(p);
		pluginManager.callEvent(new PlayerJoinEvent(p));
	}
	
	public static void quit (Player p) {
		pluginManager.callEvent(new PlayerQuitEvent(p));
		online.remove(p);
	}
}
