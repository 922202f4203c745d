// Stand-in for the Paper API: the item types the code, tests and examples name.
package org.bukkit;

public enum Material {
    AIR,
    STONE,
    DIAMOND,
    DIAMOND_SWORD,
    BREAD,
    BLACK_STAINED_GLASS_PANE,
    GRAY_STAINED_GLASS_PANE,
    WHITE_STAINED_GLASS_PANE,
    RED_STAINED_GLASS_PANE
}
