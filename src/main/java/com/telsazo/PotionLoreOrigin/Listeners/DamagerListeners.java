/*
 * Raises the damage an attacking player deals by the bonus of each of that player's potions that
 * has a lore origin and hasn't expired.
 */
package com.telsazo.PotionLoreOrigin.Listeners;

import com.telsazo.PotionLoreOrigin.PotionLoreOrigin;
import com.telsazo.PotionLoreOrigin.Data.PlayerPotionData;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class DamagerListeners implements Listener {
	
	//生效中的药水增加伤害
	@EventHandler
	public void onDamage (EntityDamageByEntityEvent e) {
		if (!(e.getDamager() instanceof Player)) {
			return;
		}
		
		List<PlayerPotionData> list = PotionLoreOrigin.manager.getPlayerData((Player) e.getDamager());
		
		if (list == null) {
			return;
		}
		
		// Locks the list itself, as onQuit does, so the loop doesn't interleave with other code
		// that synchronizes on it.
		synchronized (list) {
			for (PlayerPotionData ppd : list) {
				if (ppd.getLo() != null && !ppd.isExpire()) {
					// Bonuses add up: base 2 with one active +5 potion gives 7.
					e.setDamage(e.getDamage() + ppd.getLo().getDamage());
				}
			}
		}
	}
}
