// Bukkit stand-in: flat paths, kept as Properties.
package org.bukkit.configuration.file;

import java.util.Properties;

public class FileConfiguration extends Properties {
	public void set(String path, Object value) {
		setProperty(path, String.valueOf(value));
	}

	public String getString(String path) {
		return getProperty(path);
	}

	/**
	 * Missing or non-numeric paths throw here, where Bukkit returns 0.
	 */
	public int getInt(String path) {
		return Integer.parseInt(getProperty(path));
	}
}
