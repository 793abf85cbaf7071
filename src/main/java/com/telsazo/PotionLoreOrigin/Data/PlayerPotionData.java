/*
 * One active potion for a player: its lore text, resolved origin, duration in seconds and start
 * time in milliseconds. toJson and the JSON constructor use the same three keys, so a saved entry
 * can be restored.
 */
package com.telsazo.PotionLoreOrigin.Data;

import com.google.gson.JsonObject;
import com.telsazo.ItemLoreOrigin.API.ItemLoreAPI;
import com.telsazo.ItemLoreOrigin.ItemLoreData.Origin.LoreOrigin;

import lombok.Data;

import org.bukkit.entity.Player;

@Data
public class PlayerPotionData {

	private String rawLore;
	
	private LoreOrigin lo;
	
	private int duration;
	
	private long startTime;
	
	public PlayerPotionData(Player p,JsonObject job) {
		//解析jsonobject
		rawLore = job.get("rawlore").getAsString();
		duration = job.get("duration").getAsInt();
		startTime = job.get("startTime").getAsLong();
		
		lo = ItemLoreAPI.getLoreOrigin(rawLore, p);
	}
	
	/**
	 * startTime stays 0 here until drinkPotion sets it, so isExpire would report true before then.
	 */
	public PlayerPotionData(String rawLore,LoreOrigin lo,int duration) {
		this.rawLore = rawLore;
		this.lo = lo;
		this.duration = duration;
	}
	
	public boolean isExpire () {
		long now = System.currentTimeMillis();
		
		// Example: duration 30 and startTime t expire once the clock reaches t + 30000 ms.
		if (now - startTime >= duration * 1000L) {
			return true;
		}
		
		return false;
	}
	
	public JsonObject toJson() {
		JsonObject job = new JsonObject();
		
		job.addProperty("rawlore", rawLore);
		job.addProperty("duration", duration);
		job.addProperty("startTime", startTime);
		
		return job;
	}
	
}
