// Stand-in for Bukkit's Material: only the item types used here.
package org.bukkit;

public enum Material { AIR, POTION }
