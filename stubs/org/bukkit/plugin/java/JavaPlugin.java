// Bukkit stand-in; config.yml holds "path: value" lines.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.TreeSet;

import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	public File dataFolder;
	private FileConfiguration config;

	public void onEnable() {
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			try (FileReader r = new FileReader(new File(dataFolder, "config.yml"))) {
				// Parsed as Properties, not YAML.
				config.load(r);
			} catch (IOException e) {
				// none saved yet
			}
		}
		return config;
	}

	public void saveConfig() {
		try (PrintWriter w = new PrintWriter(new File(dataFolder, "config.yml"))) {
			for (String path : new TreeSet<>(config.stringPropertyNames())) {
				w.println(path + ": " + config.getString(path));
			}
		} catch (IOException e) {
			// Throws, where Bukkit only logs the failure.
			throw new UncheckedIOException(e);
		}
	}
}
