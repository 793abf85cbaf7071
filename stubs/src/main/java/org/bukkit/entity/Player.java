// Stand-in for Bukkit's Player: an offline-mode player whose messages are kept and printed.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class Player extends Entity {
	
	public final List<String> messages = new CopyOnWriteArrayList<>();
	
	private final String name;
	
	public Player (String name) { this.name = name; }
	
	public String getName () { return name; }
	
	public UUID getUniqueId () {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}
	
	public void sendMessage (String message) {
		messages.add(message);
		System.out.println(name + " <- " + message);
	}
}
