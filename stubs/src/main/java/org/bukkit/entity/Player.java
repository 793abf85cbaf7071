// Stand-in for Bukkit's Player: offline-mode, keeps and prints its messages.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class Player extends Entity {
	
	public final List<String> messages = new CopyOnWriteArrayList<>();
	
	@Getter private final String name;
	
	public UUID getUniqueId () {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}
	
	/**
	 * Messages are only stored and printed, not sent to a client.
	 */
	public void sendMessage (String message) {
		messages.add(message);
		System.out.println(name + " <- " + message);
	}
}
