/*
 * Tracks one redstone lamp block and stores its world, coordinates and state in the config under
 * its number. While it is enabled, it switches the block between lit and unlit after random
 * delays. flickerOn and flickerOff schedule each other, and the chain stops once enabled is false.
 * The flickering flag keeps enable from starting a second chain. Its own redstone handler blocks
 * incoming current while enabled, and a signal dropping to zero disables it.
 */
package flash110.flicker;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockRedstoneEvent;

public class Light implements Listener{
	
	Random rand = new Random();
	Main main = Main.getInstance();
	
	// variables
	private Block b;
	private int num;
	private Location loc;
	public boolean enabled = false;
	private boolean flickering = false;
	
	
	// constructor
	public Light(Integer number, Block block, String isEnabled) {
		// Each Light registers itself, so every tracked lamp receives every BlockRedstoneEvent and
		// filters by location.
		Bukkit.getServer().getPluginManager().registerEvents(this, main);
		
		b = block;
		num = number;
		loc = b.getLocation();
		
		// Entries go under the numeric key, so an existing entry with the same number is
		// overwritten.
		main.settings.getConfig().set(num + ".world", b.getWorld().getName());
		main.settings.getConfig().set(num + ".x", b.getX());
		main.settings.getConfig().set(num + ".y", b.getY());
		main.settings.getConfig().set(num + ".z", b.getZ());
		main.settings.getConfig().set(num + ".state", isEnabled);
		
		main.settings.saveConfig();
		
		// isEnabled must be non-null; any value other than ENABLED (any case) leaves the light
		// disabled.
		if(isEnabled.equalsIgnoreCase("ENABLED")) {
			enable();
		}
	}
	
	// flicker on
	public void flickerOn() {
		// The lamp stays unlit for 0 to 26 ticks before lighting, then stays lit for 0 to 49
		// ticks.
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
			public void run() {
				// Copying enabled resets flickering to false once disabled, so a later enable can
				// start a fresh chain.
				flickering = enabled;
				if(enabled) {
					b.setType(Material.REDSTONE_LAMP_ON);
					flickerOff();
				}
			}
		}, rand.nextInt(27));
	}
	
	// flicker off
	public void flickerOff() {
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
			public void run() {
				flickering = enabled;
				if(enabled) {
					b.setType(Material.REDSTONE_LAMP_OFF);
					flickerOn();
				}
			}
		}, rand.nextInt(50));
	}
	
	// location
	public Location getLoc() {
		return loc;
	}
	
	// turn off
	public void disable() {
		main.settings.getConfig().set(num + ".state", "DISABLED");
		main.settings.saveConfig();
		enabled = false;
	}
	
	// turn on
	public void enable() {
		main.settings.getConfig().set(num + ".state", "ENABLED");
		main.settings.saveConfig();
		enabled = true;
		if(!flickering) {
			flickering = true;
			flickerOn();
		}
	}
	

	// retrieve redstone signals for this lamp
	@EventHandler
	public void getRedstone(BlockRedstoneEvent e) {
		// Location equality needs the same world and block coordinates.
		if(enabled && e.getBlock().getLocation().equals(loc)) {
			if(e.getNewCurrent() == 0 && e.getOldCurrent() > 0)
				disable();
			else{
				// Zeroing the current stops redstone from holding the lamp lit or unlit while it
				// flickers.
				e.setNewCurrent(0);
			}
		}
	}
}
