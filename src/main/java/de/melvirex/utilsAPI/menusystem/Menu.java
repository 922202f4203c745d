/*
 * Base for menus that act as their own InventoryHolder. open builds a fresh inventory of getRows()
 * * 9 slots, titled through the color system, fills it through setItems and shows it to the owner.
 * The event hooks do nothing here.
 */
package de.melvirex.utilsAPI.menusystem;

import de.melvirex.utilsAPI.UtilsAPI;

import org.bukkit.Bukkit;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.jetbrains.annotations.NotNull;

public abstract class Menu implements InventoryHolder {

    /**
     * Stays null until open is first called, so getInventory returns null before then.
     */
    protected Inventory inventory;
    protected PlayerMenuUtility playerMenuUtility;

    public Menu(PlayerMenuUtility playerMenuUtility) {
        this.playerMenuUtility = playerMenuUtility;
    }

    public abstract String getTitle();

    public abstract int getRows();

    public void clickEvent(InventoryClickEvent event) {
    }

    public void closeEvent(InventoryCloseEvent event) {
    }

    public void openEvent(InventoryOpenEvent event) {
    }

    public abstract void setItems();

    public void open() {
        inventory = Bukkit.createInventory(this, getRows()*9,
                UtilsAPI.getInstance().getColorSystem().toPlainLegacy(UtilsAPI.getInstance().getColorSystem().convertCustomToMiniMessage(getTitle())));
        setItems();
        playerMenuUtility.getOwner().openInventory(inventory);

    }
    @NotNull
    @Override
    public Inventory getInventory() {
        return inventory;
    }
}
