/*
 * Holds the plugin's configuration values; each constructed instance replaces the static I,
 * through which the potion manager reads them.
 */
package com.telsazo.PotionLoreOrigin.Config;

import java.util.Map;

public class Settings {
	
	public static Settings I;
	
	//药水物品lore前缀
	public String loreOriginPrefix;
	
	//药水自定义持续时间lore前缀(以秒为单位)
	public String timeLorePrefix;
	
	//同一种药水只能有一个生效中
	public boolean overrideSimilarPotion;

	//默认药水cd,单位/秒
	public int coolDown;
	
	//自定义药水cd,单位/秒
	public Map<String,Integer> perCoolDown;
	
	public Settings() {
		Settings.I = this;
	}
	
}
