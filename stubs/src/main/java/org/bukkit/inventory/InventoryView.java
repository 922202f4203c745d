// Stand-in for the Paper API: the inventory a player has open.
package org.bukkit.inventory;

public interface InventoryView {
    Inventory getTopInventory();

    String getTitle();
}
