/*
 * Serves as the plugin entry point and keeps a static instance that Light reads when it is
 * created. On enable it registers its events, prepares the settings and rebuilds lights from
 * config keys 0, 1, 2 and upward. Placing an unlit lamp tracks it as a new disabled Light under
 * nextNum. A rising redstone signal enables a matching light. Breaking a lamp disables matching
 * lights but leaves them in the list and in the config.
 */
package flash110.flicker;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{
	private static Main instance;
	
	public Main() {
		// Setting the instance in the constructor lets Light field initializers call getInstance
		// before onEnable runs.
		instance = this;
	}
	
	public static Main getInstance() {
		return instance;
	}
	
	// variables
	ArrayList<Light> lights = new ArrayList<Light>();
	SettingsManager settings = SettingsManager.getInstance();
	private int nextNum = 0;
	// Loads the plugin
	public void onEnable() {
		// register this as a listener
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        
        // Setup must come before loadLights, which reads the config.
        settings.setup(this);
        loadLights();
	}
	// loads all of the lights that the player has created previously
	public void loadLights() {
		int amt = 0;
		int done = 0;
		// An entry whose world is not loaded is skipped, and the loop stops at the first missing
		// key; with keys 0, 1 and 3, it loads 0 and 1 and stops at 2.
		do {
			if (settings.getConfig().getString(amt + ".world") != null) {
				World w = Bukkit.getWorld(settings.getConfig().getString(amt + ".world"));
				if(w == null) {
					amt++;
					continue;
				}
				int x = settings.getConfig().getInt(amt + ".x");
				int y = settings.getConfig().getInt(amt + ".y");
				int z = settings.getConfig().getInt(amt + ".z");
				String isEnabled = settings.getConfig().getString(amt + ".state");
				Location loc = new Location(w, x, y, z);
				lights.add(new Light(amt, loc.getBlock(), isEnabled));
				amt++;
			} else {
				done++;
			}
		} while (done == 0);
		// In that example nextNum becomes 2, so the next placed lamp writes key 2 and key 3 is
		// never loaded.
		nextNum = amt;
	}
	
	
	// when a player breaks a lamp
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		// Only lamp blocks are checked, and a disabled light is kept with its entry marked
		// DISABLED.
		if(e.getBlock().getType() == Material.REDSTONE_LAMP_OFF || e.getBlock().getType() == Material.REDSTONE_LAMP_ON) {
			Location loc = e.getBlock().getLocation();
			for(Light light : lights) {
				if(loc.equals(light.getLoc())) {
					light.disable();
				}
			}
		} else {return;}
	}
	
	// when a player places a lamp
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		// A lamp placed where a Light already exists reuses that Light instead of adding a
		// duplicate.
		if(e.getBlock().getType() == Material.REDSTONE_LAMP_OFF) {
			for(Light light : lights) {
				if(e.getBlock().getLocation().equals(light.getLoc())) {
					return;
				}
			}
			lights.add(new Light(nextNum, e.getBlock(), "DISABLED"));
			nextNum++;
		}
	}
	
	// detect redstone signals
	@EventHandler
	public void redstoneDetect(BlockRedstoneEvent e) {
		// Only a rising edge, from zero to a positive current on an unlit lamp, enables a light.
		if(e.getBlock().getType() == Material.REDSTONE_LAMP_OFF && e.getNewCurrent() > 0 && e.getOldCurrent() == 0) {
			for(Light light : lights) {
				if(e.getBlock().getLocation().equals(light.getLoc())) {
					if(!light.enabled) {
						light.enable();
					}
				}
			}
		}
	}
}
