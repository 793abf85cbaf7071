// Stand-in for Bukkit's EntityDamageByEntityEvent.
package org.bukkit.event.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

@Getter @AllArgsConstructor
public class EntityDamageByEntityEvent extends Event {
	private final Entity damager;
	private final Entity entity;
	/**
	 * A plain field, without Bukkit's damage modifiers or cause.
	 */
	@Setter private double damage;
}
