// Stand-in for the Paper API: the priority of a service provider.
package org.bukkit.plugin;

/**
 * Bukkit also has Lowest, Low, High and Highest.
 */
public enum ServicePriority {
    Normal
}
