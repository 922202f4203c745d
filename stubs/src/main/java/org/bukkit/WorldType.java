// Stand-in for the Paper API: world generator types.
package org.bukkit;

public enum WorldType {
    NORMAL,
    FLAT
}
