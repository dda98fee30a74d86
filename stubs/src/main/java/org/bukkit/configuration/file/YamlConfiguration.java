// Stand-in, not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader in = Files.newBufferedReader(file.toPath())) {
				Object loaded = new Yaml().load(in);
				if (loaded instanceof Map) {
					// Nested maps stay plain maps in this stub, while Bukkit turns them into
					// sections.
					config.values = (Map<String, Object>) loaded;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return config;
	}

}
