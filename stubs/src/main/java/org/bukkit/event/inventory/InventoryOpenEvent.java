// Stand-in for the Paper API: an inventory is opened.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

public class InventoryOpenEvent extends InventoryEvent {
    public InventoryOpenEvent(Inventory inventory) {
        super(inventory);
    }
}
