// Stand-in for Bukkit's Location: a place in a world, with no coordinates needed here.
package org.bukkit;

public class Location {
}
