/*
 * On enable, stores the static plugin instance, loads the YAML configuration into Settings,
 * creates the potion manager, whose repeating tasks start in its constructor, and registers the
 * three listeners. Configuration loads first because the manager's tasks and methods read
 * Settings.I.
 */
package com.telsazo.PotionLoreOrigin;

import com.telsazo.PotionLoreOrigin.Config.ConfigurationLoader;
import com.telsazo.PotionLoreOrigin.Config.Settings;
import com.telsazo.PotionLoreOrigin.Data.PlayerPotionManager;
import com.telsazo.PotionLoreOrigin.Listeners.DamagerListeners;
import com.telsazo.PotionLoreOrigin.Listeners.OnDrinkPotion;
import com.telsazo.PotionLoreOrigin.Listeners.OnPlayerJoin;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class PotionLoreOrigin extends JavaPlugin {
	
	public static PotionLoreOrigin instance;
	public static PlayerPotionManager manager;
	
	@Override
	public void onEnable() {
		instance = this;
		ConfigurationLoader.loadYamlConfiguration(this, Settings.class, true);
		manager = new PlayerPotionManager(this);
		
		Bukkit.getPluginManager().registerEvents(new OnPlayerJoin(), this);
		Bukkit.getPluginManager().registerEvents(new DamagerListeners(), this);
		Bukkit.getPluginManager().registerEvents(new OnDrinkPotion(), this);
	}

}
