// Stand-in for the Paper API: a click in an inventory.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent {
    private final ItemStack currentItem;

    public InventoryClickEvent(Inventory inventory, ItemStack currentItem) {
        super(inventory);
        this.currentItem = currentItem;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }
}
