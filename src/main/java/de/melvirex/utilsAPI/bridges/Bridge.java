/*
 * Wraps each optional server integration in one object built at startup. For PlaceholderAPI,
 * WorldEdit, WorldGuard and Vault it checks whether that plugin is enabled and leaves the matching
 * field null when it is not. Vault gates three wrappers together: chat, economy and permission.
 * The BungeeCord wrapper is always created, from UtilsAPI.getInstance() rather than the
 * constructor argument. Callers must null-check every getter except getBungeeCord.
 */
package de.melvirex.utilsAPI.bridges;

import de.melvirex.utilsAPI.UtilsAPI;
import de.melvirex.utilsAPI.bridges.bungeecord.BungeeCord;
import de.melvirex.utilsAPI.bridges.placeholderapi.PlaceholderAPIManager;
import de.melvirex.utilsAPI.bridges.vault.Chat;
import de.melvirex.utilsAPI.bridges.vault.Economy;
import de.melvirex.utilsAPI.bridges.vault.Permission;
import de.melvirex.utilsAPI.bridges.worldedit.WorldEditManager;
import de.melvirex.utilsAPI.bridges.worldguard.WorldGuardManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Bridge {

    private final PlaceholderAPIManager placeholderAPIManager;
    private final Chat chat;
    private final Economy economy;
    private final Permission permission;
    private final WorldEditManager worldEditManager;
    private final WorldGuardManager worldGuardManager;
    private final BungeeCord bungeeCord;

    /**
     * The result depends on when this runs, because isPluginEnabled is false for a plugin that is
     * loaded but not yet enabled. Construct it too early and that field stays null for the life of
     * this object.
     */
    public Bridge(JavaPlugin plugin) {
        if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI"))
            this.placeholderAPIManager = new PlaceholderAPIManager(plugin);
        else
            this.placeholderAPIManager = null;
        if (Bukkit.getPluginManager().isPluginEnabled("WorldEdit"))
            this.worldEditManager = new WorldEditManager();
        else
            this.worldEditManager = null;
        if (Bukkit.getPluginManager().isPluginEnabled("WorldGuard"))
            this.worldGuardManager = new WorldGuardManager();
        else
            this.worldGuardManager = null;
        // An enabled Vault does not guarantee providers: each of the three wrappers still reports
        // through isEnabled whether its service is actually registered.
        if (Bukkit.getPluginManager().isPluginEnabled("Vault")) {
            this.chat = new Chat();
            this.economy = new Economy();
            this.permission = new Permission();
        } else {
            this.chat = null;
            this.economy = null;
            this.permission = null;
        }
        // Built unconditionally and from the UtilsAPI singleton, so the plugin argument passed to
        // this constructor plays no part here.
        bungeeCord = new BungeeCord(UtilsAPI.getInstance());
    }

    public PlaceholderAPIManager getPlaceholderAPIManager() {
        return placeholderAPIManager;
    }

    public Chat getChat() {
        return chat;
    }

    public Economy getEconomy() {
        return economy;
    }

    public Permission getPermission() {
        return permission;
    }

    public WorldEditManager getWorldEditManager() {
        return worldEditManager;
    }

    public WorldGuardManager getWorldGuardManager() {
        return worldGuardManager;
    }

    public BungeeCord getBungeeCord() {
        return bungeeCord;
    }
}
