/*
 * Loads a player's saved potions from a per-UUID JSON file into the manager on join, and writes
 * the manager's list back on quit, so entries and their start times survive a relog.
 */
package com.telsazo.PotionLoreOrigin.Listeners;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.telsazo.PotionLoreOrigin.PotionLoreOrigin;
import com.telsazo.PotionLoreOrigin.Data.PlayerPotionData;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class OnPlayerJoin implements Listener {
	
	//读取保存的药水
	@EventHandler
	public void onJoin (PlayerJoinEvent e) {
		Player p = e.getPlayer();
		List<PlayerPotionData> list = new ArrayList<>();
		File file = getFile(p);
		
		// A first-time player has no file and starts with an empty list.
		if (file.exists()) {
			try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				for (JsonElement je : JsonParser.parseReader(reader).getAsJsonArray()) {
					list.add(new PlayerPotionData(p, je.getAsJsonObject()));
				}
			} catch (Exception ex) {
				// A parse error is only printed; entries read before it are kept and the player is
				// still initialised.
				ex.printStackTrace();
			}
		}
		
		PotionLoreOrigin.manager.initPlayerData(p, list);
	}
	
	//保存药水
	@EventHandler
	public void onQuit (PlayerQuitEvent e) throws IOException {
		// Null means the manager holds no list for this player, so no file is written.
		List<PlayerPotionData> list = PotionLoreOrigin.manager.getPlayerData(e.getPlayer());
		
		if (list == null) {
			return;
		}
		
		JsonArray array = new JsonArray();
		synchronized (list) {
			for (PlayerPotionData ppd : list) {
				array.add(ppd.toJson());
			}
		}
		
		File file = getFile(e.getPlayer());
		file.getParentFile().mkdirs();
		// Overwrites the whole file; an IOException propagates out of the handler.
		Files.write(file.toPath(), array.toString().getBytes(StandardCharsets.UTF_8));
	}
	
	private File getFile (Player p) {
		return new File(PotionLoreOrigin.instance.getDataFolder(), "data/" + p.getUniqueId() + ".json");
	}
}
