// Stand-in for Bukkit's Effect: the one particle effect the plug-in plays.
package org.bukkit;

public enum Effect { WITCH_MAGIC }
