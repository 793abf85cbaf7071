// Stand-in for the lore plug-in's API: reads "name +N" as an origin adding N damage.
package com.telsazo.ItemLoreOrigin.API;

import com.telsazo.ItemLoreOrigin.ItemLoreData.Origin.LoreOrigin;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;

public class ItemLoreAPI {
	
	private static final Pattern LINE = Pattern.compile("(.+?)\\s*\\+(\\d+)");
	
	public static LoreOrigin getLoreOrigin (String lore, Player p) {
		Matcher m = LINE.matcher(lore.trim());
		return m.matches() ? new LoreOrigin(m.group(1), Integer.parseInt(m.group(2))) : null;
	}
}
