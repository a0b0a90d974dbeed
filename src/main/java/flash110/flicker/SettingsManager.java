/*
 * Keeps one shared instance that forwards config reads and saves to the plugin passed to setup, so
 * setup must run before getConfig or saveConfig.
 */
package flash110.flicker;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class SettingsManager {

	private static SettingsManager instance = new SettingsManager();
	private JavaPlugin plugin;

	public static SettingsManager getInstance() {
		return instance;
	}

	public void setup(JavaPlugin p) {
		plugin = p;
	}

	public FileConfiguration getConfig() {
		return plugin.getConfig();
	}

	public void saveConfig() {
		plugin.saveConfig();
	}
}
