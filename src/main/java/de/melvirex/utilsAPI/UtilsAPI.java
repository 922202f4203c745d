/*
 * Entry point of the plug-in: on enable it stores itself for static access, builds the shared
 * ColorSystem and registers the custom-item and menu listeners.
 */
package de.melvirex.utilsAPI;

import de.melvirex.utilsAPI.colorsystem.ColorSystem;
import de.melvirex.utilsAPI.items.customitem.CustomItemEventListener;
import de.melvirex.utilsAPI.menusystem.MenuListener;

import org.bukkit.plugin.java.JavaPlugin;

public final class UtilsAPI extends JavaPlugin {

    private static UtilsAPI instance;
    private ColorSystem colorSystem;

    @Override
    public void onEnable() {
        instance = this;
        colorSystem = new ColorSystem();
        new CustomItemEventListener(this);
        getServer().getPluginManager().registerEvents(new MenuListener(), this);
    }

    /**
     * Gives null until onEnable has run, and getColorSystem likewise gives null before then.
     */
    public static UtilsAPI getInstance() {
        return instance;
    }

    public ColorSystem getColorSystem() {
        return colorSystem;
    }
}
