/*
 * Tests the plugin end to end on the stub server: each test joins a fresh player, fires events
 * through the plugin manager, and checks the manager's data, the messages sent and the world's
 * effect counter. The plugin is enabled once for the class, so the manager and Settings.I are
 * shared by all tests.
 */
package com.telsazo.PotionLoreOrigin;

import static org.junit.Assert.*;

import com.telsazo.PotionLoreOrigin.Config.Settings;
import com.telsazo.PotionLoreOrigin.Data.PlayerPotionData;
import com.telsazo.PotionLoreOrigin.Data.PlayerPotionManager;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.BeforeClass;
import org.junit.Test;

public class PotionLoreOriginTest {
	
	static final ItemStack STRENGTH = item("§6药水属性: 力量 +5", "§7持续时间: 60s");
	/**
	 * Plain lore without colour codes, lasting 1 s, so expiry can be seen within a test.
	 */
	static final ItemStack BRIEF = item("药水属性: 力量 +5", "持续时间: 1s");
	
	@BeforeClass
	public static void enable () {
		new PotionLoreOrigin().onEnable();
	}
	
	static ItemStack item (String... lore) {
		ItemStack item = new ItemStack(Material.POTION);
		ItemMeta meta = item.getItemMeta();
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);
		return item;
	}
	
	static Player join () {
		// A nanoTime-based name gives each test a new UUID, so no data file saved earlier is
		// loaded on join.
		Player p = new Player("p" + System.nanoTime());
		Bukkit.join(p);
		return p;
	}
	
	static boolean drink (Player p, ItemStack item) {
		PlayerItemConsumeEvent e = new PlayerItemConsumeEvent(p, item);
		Bukkit.getPluginManager().callEvent(e);
		return !e.isCancelled();
	}
	
	static List<PlayerPotionData> data (Player p) {
		return PotionLoreOrigin.manager.getPlayerData(p);
	}
	
	@Test
	public void enableReadsConfig () {
		assertEquals("药水属性:", Settings.I.loreOriginPrefix);
		assertEquals(10, (int) Settings.I.perCoolDown.get("力量"));
	}
	
	@Test
	public void drinkThenCooldownRefuses () {
		Player p = join();
		assertTrue(drink(p, STRENGTH));
		assertFalse(drink(p, STRENGTH));
		assertEquals(1, data(p).size());
		// Message 0 is the success text with the 60 s duration; message 1 is the cooldown refusal.
		assertTrue(p.messages.get(0).endsWith("持续 60 秒") && p.messages.get(1).contains("冷却"));
	}
	
	@Test
	public void similarPotionOverridden () {
		Player p = join();
		ItemStack agility = item("药水属性: 敏捷 +2", "持续时间: 60s");
		drink(p, agility);
		drink(p, agility);
		assertEquals(1, data(p).size());
	}
	
	@Test
	public void prefixesReadAsText () {
		Player p = join();
		// Prefixes with regex metacharacters are expected to match literally; they are restored
		// before asserting because Settings.I is shared.
		Settings.I.loreOriginPrefix = "属性(药水):";
		Settings.I.timeLorePrefix = "时间[秒]:";
		drink(p, item("属性(药水): 敏捷 +2", "时间[秒]: 60"));
		Settings.I.loreOriginPrefix = "药水属性:";
		Settings.I.timeLorePrefix = "持续时间:";
		assertEquals("敏捷 +2", data(p).get(0).getRawLore());
	}
	
	@Test
	public void plainItemsIgnored () {
		Player p = join();
		// No lore, no duration line, and no +N value are each expected to be ignored silently.
		drink(p, new ItemStack(Material.POTION));
		drink(p, item("药水属性: 力量 +5"));
		drink(p, item("药水属性: 力量", "持续时间: 60s"));
		assertTrue(data(p).isEmpty() && p.messages.isEmpty());
	}
	
	@Test
	public void potionsSavedAcrossLogins () {
		Player p = join();
		drink(p, STRENGTH);
		long start = data(p).get(0).getStartTime();
		// Quit writes the JSON file and join reads it back, so the start time is restored rather
		// than reset.
		Bukkit.quit(p);
		Bukkit.join(p);
		assertEquals("力量", data(p).get(0).getLo().getName());
		assertEquals(start, data(p).get(0).getStartTime());
	}
	
	@Test
	public void expiredPotionRemovedAndTold () throws Exception {
		Player p = join();
		drink(p, BRIEF);
		// Waits well past the 1 s duration for the manager's timer to remove the potion.
		Thread.sleep(3000);
		assertTrue(data(p).isEmpty());
		assertTrue(p.messages.get(1).endsWith("已经消耗完毕"));
	}
	
	@Test
	public void particlesOnlyWithPotion () throws Exception {
		Player p = join(), idle = join();
		drink(p, STRENGTH);
		Thread.sleep(300);
		// Each stub entity has its own World, so the idle player's counter stays separate.
		assertTrue(p.getWorld().effects > 0 && idle.getWorld().effects == 0);
	}
	
	@Test
	public void potionAddsDamage () {
		Player p = join();
		drink(p, STRENGTH);
		EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(p, new Entity(), 2);
		Bukkit.getPluginManager().callEvent(hit);
		assertEquals(7, hit.getDamage(), 0);
	}
	
	@Test
	public void cancelTickTaskStopsExpiry () throws Exception {
		Player p = join();
		PotionLoreOrigin.manager.cancelTickTask();
		drink(p, BRIEF);
		Thread.sleep(2500);
		List<PlayerPotionData> left = data(p);
		// A fresh manager is installed before asserting, so a failure here doesn't leave later
		// tests with a cancelled timer.
		PotionLoreOrigin.manager = new PlayerPotionManager(PotionLoreOrigin.instance);
		assertEquals(1, left.size());
	}
}
