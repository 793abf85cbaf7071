/*
 * Tracks each player's active lore potions and per-potion cooldowns. getPotion reads an item's
 * lore into a PlayerPotionData, and drinkPotion checks the cooldown, adds the entry to the
 * player's list and stamps its start time. A one-second asynchronous task removes expired entries
 * and tells the player, and a second task plays particles around players with any active entry. A
 * player's list must be registered through initPlayerData before drinkPotion, and that list is the
 * lock shared by drinkPotion and the expiry task.
 */
package com.telsazo.PotionLoreOrigin.Data;

import com.telsazo.ItemLoreOrigin.API.ItemLoreAPI;
import com.telsazo.ItemLoreOrigin.ItemLoreData.Origin.LoreOrigin;
import com.telsazo.PotionLoreOrigin.Config.Settings;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Data;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class PlayerPotionManager {
	
	private Plugin plugin;
	
	/**
	 * Keyed by player UUID; entries for offline players stay in the map and both tasks skip them.
	 */
	private ConcurrentHashMap<UUID, List<PlayerPotionData>> potionMap;
	
	/**
	 * Keyed by lowercase player name, then potion origin name, holding the millisecond time of the
	 * last drink.
	 */
	private ConcurrentHashMap<String,Map<String,Long>> cdMap;
	
	private int tickTaskId = -1;
	
	public PlayerPotionManager (Plugin plugin) {
		this.plugin = plugin;
		potionMap = new ConcurrentHashMap<>();
		cdMap = new ConcurrentHashMap<>();

		startTick();
		startPlayerEffect();
	}

	private void startTick () {
		// Starts after 20 ticks and repeats every 20 ticks; the id is kept so cancelTickTask can
		// stop it.
		tickTaskId = Bukkit.getScheduler().runTaskTimerAsynchronously(plugin, new Runnable() {
			
			@Override
			public void run() {
				Iterator<Map.Entry<UUID, List<PlayerPotionData>>> it = potionMap.entrySet().iterator();
				
				while (it.hasNext()) {
					Map.Entry<UUID, List<PlayerPotionData>> en = it.next();
					UUID uuid = en.getKey();
					
					if (!isOnline(uuid)) {
						continue;
					}
					
					Player p = Bukkit.getPlayer(uuid);
					
					List<PlayerPotionData> list = en.getValue();
					
					// Locking the list keeps this removal from interleaving with drinkPotion's add
					// and start-time stamp.
					synchronized (list) {
						Iterator<PlayerPotionData> it2 = list.iterator();
					
						while (it2.hasNext()) {
							PlayerPotionData ppd = it2.next();
						
							if (ppd.isExpire()) {
								p.sendMessage("§a药水 §r" + ppd.getRawLore() + "§a已经消耗完毕");
								it2.remove();
							}
						}
					}
					
				}
				
			}
		}, 20,20).getTaskId();
	}
	
	/**
	 * 处理cd
	 */
	private void handlerCD (Player p,String name) {
		// Only origin names listed in perCoolDown get a cooldown record.
		if (!Settings.I.perCoolDown.containsKey(name)) {
			return;
		}
		
		String pname = p.getName().toLowerCase();
		
		// A fresh map is used for a player's first record; later calls update the stored map in
		// place.
		Map<String,Long> map = new HashMap<>();
		
		if (cdMap.containsKey(pname)) {
			map = cdMap.get(pname);
		}
		
		map.put(name, System.currentTimeMillis());
		
		cdMap.put(pname, map);
	}
	
	/**
	 * 是否在cd中
	 */
	private boolean isCD (Player p,String name) {
		if (!Settings.I.perCoolDown.containsKey(name)) {
			return false;
		}
		
		int second = Settings.I.perCoolDown.get(name);
		
		String pname = p.getName().toLowerCase();
		
		if (!cdMap.containsKey(pname)) {
			return false;
		}
		
		Map<String,Long> map = cdMap.get(pname);
		Long lastTime = map.get(name);
		if (lastTime == null) {
			return false;
		}
		
		// Example: with 60 seconds configured and a drink at t, this is true at t + 59000 ms and
		// false from t + 60000 ms.
		if (System.currentTimeMillis() - lastTime < second * 1000L) {
			return true;
		}
		
		return false;
	}
	
	private void startPlayerEffect () {
		Bukkit.getScheduler().runTaskTimerAsynchronously(plugin, new Runnable() {
			
			@Override
			public void run() {
				Iterator<Map.Entry<UUID, List<PlayerPotionData>>> it = potionMap.entrySet().iterator();
				
				while (it.hasNext()) {
					Map.Entry<UUID, List<PlayerPotionData>> en = it.next();
					UUID uuid = en.getKey();
					
					if (!isOnline(uuid)) {
						continue;
					}
					
					Player p = Bukkit.getPlayer(uuid);
					
					List<PlayerPotionData> list = en.getValue();
					
					if (list.size() > 0) {
						playEffect(p);
					}
				}
			}
		}, 2, 2);
	}
	
	private void playEffect (Player p) {
		p.getWorld().spigot().playEffect(p.getLocation(), Effect.WITCH_MAGIC, 0, 0, 0F, 0F, 0F, 1F, 5, 2);
	}
	
	public void cancelTickTask () {
		// Cancels only when a task id was stored; resetting to -1 makes repeated calls do nothing.
		if (tickTaskId > 0 ) {
			Bukkit.getScheduler().cancelTask(tickTaskId);
		}
		
		tickTaskId = -1;
	}
	
	public void initPlayerData (Player p,List<PlayerPotionData> list) {
		// Replaces any earlier list; this list object becomes the lock used by the expiry task and
		// drinkPotion.
		potionMap.put(p.getUniqueId(), list);
	}
	
	public List<PlayerPotionData> getPlayerData (Player p){
		// Returns the live stored list, or null when initPlayerData was never called for this
		// player.
		return potionMap.get(p.getUniqueId());
	}
	
	private boolean isOnline (UUID uuid) {
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (p.getUniqueId().equals(uuid)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * 尝试使用药水
	 */
	public boolean drinkPotion (Player p,PlayerPotionData ppd) {
	
		//处于cd中
		if (ppd.getLo() != null && isCD(p, ppd.getLo().getName())) {
			return false;
		}
		
		List<PlayerPotionData> list = potionMap.get(p.getUniqueId());
		
		synchronized (list) {
			if (Settings.I.overrideSimilarPotion) {
			
				Iterator<PlayerPotionData> it = list.iterator();
			
				while(it.hasNext()) {
					PlayerPotionData pd = it.next();
				
					// Only entries whose origin name equals the new one are dropped; entries with
					// no origin are never replaced.
					if (pd.getLo() != null && ppd.getLo() != null && pd.getLo().getName().equals(ppd.getLo().getName())) {
						it.remove();
					}
				}
			
			}
		
			list.add(ppd);
			// Stamped inside the lock so the expiry task never sees this entry with startTime 0,
			// which isExpire would treat as expired.
			ppd.setStartTime(System.currentTimeMillis());
		}
		
		// The cooldown starts only after the potion is accepted; entries with no origin record
		// none.
		if (ppd.getLo() != null ) {
			//处理cd
			handlerCD(p, ppd.getLo().getName());	
		}
		
		return true;
	}
	
	public PlayerPotionData getPotion (Player p,ItemStack item) {
		LoreData ld = getLoreOrigin(p,item);
		int time = getTime(item);
		
		// Both lore lines are required; the returned entry keeps the color-stripped text after the
		// origin prefix as its raw lore.
		if (ld != null && time != -1) {
			return new PlayerPotionData(ld.getLine(),ld.getLo(),time);
		}
		
		return null;
	}
	
	private LoreData getLoreOrigin (Player p,ItemStack item) {
		if (item == null || item.getType() == Material.AIR) {
			return null;
		}
		
		if (!item.hasItemMeta()) {
			return null;
		}
		
		if (!item.getItemMeta().hasLore()) {
			return null;
		}
		
		List<String> lore = item.getItemMeta().getLore();
		
		String line = null;
		
		// Colors are stripped from the prefix and each line so coloring never affects matching;
		// the first matching line wins.
		String prefix = ChatColor.stripColor(Settings.I.loreOriginPrefix);
		
		for (String s : lore) {
			s = ChatColor.stripColor(s);
			
			s = s.trim();
			
			if (s.startsWith(prefix)) {
				line = s;
				break;
			}
		}
		
		if (line == null) {
			return null;
		}
		
		line = line.substring(prefix.length());
		line = line.trim();
		
		// An unresolvable line yields null here, so getPotion returns null too.
		LoreOrigin lo = ItemLoreAPI.getLoreOrigin(line, p);
		if (lo == null) {
			return null;
		}
		
		return new LoreData(lo,line);
	}
	
	private int getTime (ItemStack item) {
		if (item == null || item.getType() == Material.AIR) {
			return -1;
		}
		
		if (!item.hasItemMeta()) {
			return -1;
		}
		
		if (!item.getItemMeta().hasLore()) {
			return -1;
		}
		
		List<String> lore = item.getItemMeta().getLore();
		
		String line = null;
		
		String prefix = ChatColor.stripColor(Settings.I.timeLorePrefix);
		
		for (String s : lore) {
			s = ChatColor.stripColor(s);
			
			s = s.trim();
			if (s.startsWith(prefix)) {
				line = s;
				break;
			}
		}
		
		if (line == null) {
			return -1;
		}
		
		line = line.substring(prefix.length());
		// Example: with prefix P, the line "P 30s" becomes " 30s", then " 30", then 30; every
		// lowercase s is removed, not only a trailing one.
		line = line.replaceAll("s", "").replaceAll("秒", "");
		line = line.trim();
		
		// A remainder that is not an integer makes parseInt throw NumberFormatException.
		return Integer.parseInt(line);
	}
	
	@Data
	public static class LoreData {
		private LoreOrigin lo;
		private String line;
		
		public LoreData(LoreOrigin lo,String line) {
			this.lo = lo;
			this.line = line;
		}
	}
}
