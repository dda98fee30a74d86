package me.bridatia.mineio.config;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {
	
	static File file = new File("plugins/MineIO", "options.yml");
	/**
	 * This loads when the class is first used, which is after createConfig has written the file.
	 */
	static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	// The value may be stored either as the string "true" or as a YAML boolean
	public static boolean autoUpdate = Boolean.parseBoolean(String.valueOf(cfg.get("auto-update")));

	/**
	 * Returns null when the value is missing or is not a String, because the cast failure is
	 * caught.
	 */
	public static Object getValue(String path) {
		try {
			return (String) cfg.get(path);
		} catch (Exception e) {
			return null;
		}
	}
	
}
