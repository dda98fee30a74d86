// Stand-in, not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.bukkit.Server;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	private Server server;
	private File dataFolder, file;
	private String version;

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public File getFile() {
		return file;
	}

	public String getVersion() {
		return version;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/**
	 * Loads a jar by its plugin.yml, its own classes first so that each start gets fresh ones.
	 */
	public static JavaPlugin load(Server server, File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPlugin.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					try {
						return loaded != null ? loaded : findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		Map<?, ?> description;
		// A jar without plugin.yml fails with NullPointerException here; Bukkit raises
		// InvalidDescriptionException.
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = server;
		// The folder sits under plugins in the working directory; Bukkit places it beside the
		// plugin's jar.
		plugin.dataFolder = new File("plugins", (String) description.get("name"));
		plugin.file = jar;
		plugin.version = String.valueOf(description.get("version"));
		return plugin;
	}

}
