// Stand-in for Bukkit's World: played effects are only counted.
package org.bukkit;

public class World {
	
	public int effects;
	
	public Spigot spigot () { return new Spigot(); }
	
	public class Spigot {
		public void playEffect (Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
			effects++;
		}
	}
}
