// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	
	private final List<Listener> listeners = new CopyOnWriteArrayList<>();
	
	public void registerEvents (Listener listener, Plugin plugin) {
		listeners.add(listener);
	}
	
	public void callEvent (Event event) {
		for (Listener l : listeners) {
			for (Method m : l.getClass().getMethods()) {
				// Calls every matching handler in registration order, ignoring Bukkit's priorities
				// and ignoreCancelled.
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					try {
						m.invoke(l, event);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
