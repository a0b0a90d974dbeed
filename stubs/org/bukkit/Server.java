// Server stand-in and its console (see README).
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final World world = new World();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<Runnable, Long> due = new LinkedHashMap<>();
	private long tick;

	public Server getPluginManager() {
		return this;
	}

	public Server getScheduler() {
		return this;
	}

	public void registerEvents(Listener l, JavaPlugin p) {
		listeners.add(l);
	}

	/**
	 * A task still pending is rescheduled, not added again, unlike Bukkit, which queues every
	 * call.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin p, Runnable task, long delay) {
		due.put(task, tick + delay);
	}

	private void call(Object event) throws Exception {
		for (Listener l : new ArrayList<>(listeners)) {
			for (Method m : l.getClass().getMethods()) {
				// Handlers run in reflection order with no priorities, unlike Bukkit.
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					m.invoke(l, event);
				}
			}
		}
	}

	private void enable() throws Exception {
		Properties yml = new Properties();
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin p = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		p.dataFolder = new File("plugins", yml.getProperty("name"));
		p.dataFolder.mkdirs();
		p.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server s = Bukkit.server = new Server();
		s.enable();
		Scanner in = new Scanner(System.in);
		while (in.hasNext()) {
			String c = in.next();
			Block b = c.matches("place|redstone|break") ? s.world.getBlockAt(in.nextInt(), in.nextInt(), in.nextInt()) : null;
			switch (c) {
			case "place":
				b.setType(Material.REDSTONE_LAMP_OFF);
				s.call(new BlockPlaceEvent(b));
				break;
			case "redstone":
				BlockRedstoneEvent e = new BlockRedstoneEvent(b, in.nextInt(), in.nextInt());
				s.call(e);
				if (b.getType() != Material.AIR) {
					b.setType(e.getNewCurrent() > 0 ? Material.REDSTONE_LAMP_ON : Material.REDSTONE_LAMP_OFF);
				}
				break;
			case "break":
				s.call(new BlockBreakEvent(b));
				b.setType(Material.AIR);
				break;
			case "tick":
				for (int i = in.nextInt(); i > 0; i--) {
					s.tick++;
					for (Runnable task : new ArrayList<>(s.due.keySet())) {
						if (s.due.get(task) <= s.tick) {
							s.due.remove(task);
							task.run();
						}
					}
				}
				break;
			case "reload":
				// Reload clears listeners and pending tasks and enables again, never calling
				// onDisable as Bukkit does.
				s.listeners.clear();
				s.due.clear();
				s.enable();
			}
		}
	}
}
