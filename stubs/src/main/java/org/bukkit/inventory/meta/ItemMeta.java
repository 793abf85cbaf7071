// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.List;

import lombok.Data;

@Data
public class ItemMeta {
	
	/**
	 * Stored as given, where Bukkit copies the list.
	 */
	private List<String> lore;
	
	public boolean hasLore () { return lore != null && !lore.isEmpty(); }
}
