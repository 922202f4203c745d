/*
 * Holds the static map from registered item stacks to their callbacks, which
 * CustomItemEventListener scans on every handled event.
 */
package de.melvirex.utilsAPI.items.customitem;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public class CustomItemRegistry {

    private static final Map<ItemStack, CustomItemEvents> registeredItems = new HashMap<>();

    /**
     * Instance method writing a static map, so every instance shares one registry; registering an
     * equal stack replaces the earlier callbacks.
     */
    public void registerCustomItem(ItemStack item, CustomItemEvents events) {
        registeredItems.put(item, events);
    }

    public static Map<ItemStack, CustomItemEvents> getRegisteredItems() {
        return registeredItems;
    }
}
