/*
 * Writes options.yml under plugins/MineIO, a path relative to the server's working directory.
 * Existing values are loaded first and copyDefaults only fills missing keys, so auto-update is set
 * to the string "true" only when absent. Save errors are printed.
 */
package me.bridatia.mineio.config;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.FileConfigurationOptions;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigCreator {

	public static void createConfig() {
		File file = new File("plugins/MineIO", "options.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		FileConfigurationOptions cfgOptions = cfg.options();
		cfgOptions.header("MineIO #");
		cfg.addDefault("auto-update", "true");
		cfgOptions.copyDefaults(true);
		cfgOptions.copyHeader(true);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
