// Stand-in for the updater library: reads the JSON file list (oldest first, each with a "name" ending in its version and
// a "downloadUrl") at the system property updater.url and downloads a newer file into plugins/update.
package net.gravitydevelopment.updater;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.plugin.java.JavaPlugin;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class Updater {

	public enum UpdateType {
		DEFAULT
	}

	/**
	 * id is ignored in this stub, while the updater library uses it to look up the project's
	 * files.
	 */
	public Updater(JavaPlugin plugin, int id, File file, UpdateType type, boolean announce) {
		new Thread(() -> {
			try (Reader list = new InputStreamReader(new URL(System.getProperty("updater.url", "")).openStream(), "UTF-8")) {
				JSONArray files = (JSONArray) JSONValue.parse(list);
				JSONObject latest = (JSONObject) files.get(files.size() - 1);
				String name = (String) latest.get("name");
				String found = "no file newer than " + plugin.getVersion();
				if (isNewer(name.replaceAll(".*\\s+v?", "").split("\\."), plugin.getVersion().split("\\."))) {
					File update = new File(plugin.getDataFolder().getParentFile(), "update/" + file.getName());
					update.getParentFile().mkdirs();
					try (InputStream download = new URL((String) latest.get("downloadUrl")).openStream()) {
						Files.copy(download, update.toPath(), StandardCopyOption.REPLACE_EXISTING);
					}
					found = "downloaded " + name + " to " + update;
				}
				if (announce) {
					System.out.println("[Updater] " + found);
				}
			} catch (Exception e) {
				System.out.println("[Updater] update check failed: " + e);
			}
		}).start();
	}

	private static boolean isNewer(String[] version, String[] current) {
		for (int i = 0; i < version.length; i++) {
			int part = Integer.parseInt(version[i]), currentPart = i < current.length ? Integer.parseInt(current[i]) : 0;
			if (part != currentPart) {
				return part > currentPart;
			}
		}
		return false;
	}

}
