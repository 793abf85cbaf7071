/*
 * Drives the plugin through the stub server: enable, log in, drink a 3-second strength potion
 * twice, hit once, wait out the potion, log out.
 */
package com.telsazo.PotionLoreOrigin;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;

//代替服务器: 启用, 登录, 喝两次, 攻击, 等消耗完毕, 退出
public class Example {
	
	public static void main (String[] args) throws Exception {
		new PotionLoreOrigin().onEnable();
		Player p = new Player("Steve");
		Bukkit.join(p);
		
		ItemStack potion = PotionLoreOriginTest.item("§6药水属性: 力量 +5", "§7持续时间: 3s");
		
		Bukkit.getPluginManager().callEvent(new PlayerItemConsumeEvent(p, potion));
		// The second drink hits the cooldown and is cancelled.
		Bukkit.getPluginManager().callEvent(new PlayerItemConsumeEvent(p, potion));
		
		EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(p, new Entity(), 2);
		Bukkit.getPluginManager().callEvent(hit);
		// Expected 7: base 2 plus the potion's +5.
		System.out.println("伤害 2 -> " + hit.getDamage());
		
		Thread.sleep(4500);
		Bukkit.quit(p);
	}
}
