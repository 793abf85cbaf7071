// Stand-in for Bukkit's PlayerJoinEvent.
package org.bukkit.event.player;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

@Getter @AllArgsConstructor
public class PlayerJoinEvent extends Event {
	/**
	 * No join message, unlike Bukkit's.
	 */
	private final Player player;
}
