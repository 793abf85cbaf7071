// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

@RequiredArgsConstructor
public class ItemStack {
	
	@Getter private final Material type;
	
	@Setter private ItemMeta itemMeta;
	
	public boolean hasItemMeta () { return itemMeta != null; }
	
	/**
	 * Gives the stored meta itself, where Bukkit returns a copy.
	 */
	public ItemMeta getItemMeta () { return itemMeta == null ? new ItemMeta() : itemMeta; }
}
