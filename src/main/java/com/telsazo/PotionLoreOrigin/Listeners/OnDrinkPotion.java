/*
 * Handles consumed items as lore potions: items the manager doesn't recognise pass through, a
 * refused drink is cancelled with a cooldown message, and an accepted one reports its duration.
 */
package com.telsazo.PotionLoreOrigin.Listeners;

import com.telsazo.PotionLoreOrigin.PotionLoreOrigin;
import com.telsazo.PotionLoreOrigin.Data.PlayerPotionData;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;

public class OnDrinkPotion implements Listener {
	
	@EventHandler
	public void onDrink (PlayerItemConsumeEvent e) {
		Player p = e.getPlayer();
		PlayerPotionData ppd = PotionLoreOrigin.manager.getPotion(p, e.getItem());
		
		//普通物品
		if (ppd == null) {
			return;
		}
		
		//处于cd中
		if (!PotionLoreOrigin.manager.drinkPotion(p, ppd)) {
			// Cancelling keeps the item from being consumed.
			e.setCancelled(true);
			p.sendMessage("§a药水 §r" + ppd.getRawLore() + "§c正在冷却中");
			return;
		}
		
		p.sendMessage("§a药水 §r" + ppd.getRawLore() + "§a已生效, 持续 " + ppd.getDuration() + " 秒");
	}
}
