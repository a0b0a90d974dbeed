// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	AIR, REDSTONE_LAMP_OFF, REDSTONE_LAMP_ON
}
