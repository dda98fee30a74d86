// Stand-in, not the real server.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	private String header;
	private boolean copyDefaults;

	public String header() {
		return header;
	}

	public FileConfigurationOptions header(String header) {
		this.header = header;
		return this;
	}

	public boolean copyDefaults() {
		return copyDefaults;
	}

	public FileConfigurationOptions copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	/**
	 * This stub ignores the flag, while Bukkit stores it.
	 */
	public FileConfigurationOptions copyHeader(boolean copyHeader) {
		return this;
	}

}
