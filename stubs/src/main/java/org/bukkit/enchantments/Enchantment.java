// Stand-in for the Paper API: the enchantments the tests name.
package org.bukkit.enchantments;

public abstract class Enchantment {
    public static final Enchantment SHARPNESS = new Enchantment() {
    };
}
