/*
 * Reads config.yml from the plugin's data folder, first copying the bundled default when asked and
 * the file is absent. It parses the YAML into a map and copies each top-level value onto the
 * same-named public instance field of a new object of the given class.
 */
package com.telsazo.PotionLoreOrigin.Config;

import java.io.File;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConfigurationLoader {
	
	//按同名键设置新实例的公共字段
	public static void loadYamlConfiguration (JavaPlugin plugin, Class<?> clazz, boolean saveDefault) {
		File file = new File(plugin.getDataFolder(), "config.yml");
		
		if (saveDefault && !file.exists()) {
			plugin.saveResource("config.yml", false);
		}
		
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			Map<String,Object> map = new Yaml().load(reader);
			Object config = clazz.getDeclaredConstructor().newInstance();
			
			for (Field f : clazz.getFields()) {
				// Static fields are skipped, and fields with no key keep their constructor value;
				// an empty document (null map) or a value of the wrong type fails here and is
				// wrapped below.
				if (!Modifier.isStatic(f.getModifiers()) && map.containsKey(f.getName())) {
					f.set(config, map.get(f.getName()));
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("无法读取 " + file, e);
		}
	}
}
