// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	
	/**
	 * Each entity gets its own World, unlike Bukkit's shared worlds.
	 */
	private final World world = new World();
	
	public World getWorld () { return world; }
	
	public Location getLocation () { return new Location(); }
}
