// Stand-in host: an inventory with its holder, size, title and items, and the view of it that a player has open.
package standin;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Here the inventory is its own view; Paper's view is separate and also holds the player's
 * inventory.
 */
public class StandInInventory implements Inventory, InventoryView {
    private final InventoryHolder holder;
    private final ItemStack[] items;
    private final String title;

    public StandInInventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.items = new ItemStack[size];
        this.title = title;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }

    @Override
    public Inventory getTopInventory() {
        return this;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
