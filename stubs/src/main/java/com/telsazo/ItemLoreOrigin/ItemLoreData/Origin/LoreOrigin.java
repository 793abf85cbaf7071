// Stand-in for the lore plug-in's LoreOrigin.
package com.telsazo.ItemLoreOrigin.ItemLoreData.Origin;

import lombok.Data;

@Data
public class LoreOrigin {
	
	private final String name;
	
	private final double damage;
}
