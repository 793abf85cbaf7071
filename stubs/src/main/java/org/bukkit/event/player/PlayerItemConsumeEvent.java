// Stand-in for Bukkit's PlayerItemConsumeEvent.
package org.bukkit.event.player;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

@Getter @Setter @RequiredArgsConstructor
public class PlayerItemConsumeEvent extends Event {
	private final Player player;
	private final ItemStack item;
	/**
	 * Only a flag here; no item is consumed either way.
	 */
	private boolean cancelled;
}
