// Stand-in for the Paper API: an inventory is closed.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

public class InventoryCloseEvent extends InventoryEvent {
    public InventoryCloseEvent(Inventory inventory) {
        super(inventory);
    }
}
