// Stand-in for the Paper API: the server as the project and Bukkit reach it.
package org.bukkit;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.messaging.Messenger;

/**
 * Declares only a small part of Paper's Server interface.
 */
public interface Server {
    PluginManager getPluginManager();

    ServicesManager getServicesManager();

    Messenger getMessenger();

    List<World> getWorlds();

    World getWorld(String name);

    World createWorld(WorldCreator creator);

    boolean unloadWorld(World world, boolean save);

    File getWorldContainer();

    Inventory createInventory(InventoryHolder owner, int size, String title);

    OfflinePlayer getOfflinePlayer(String name);

    Collection<? extends Player> getOnlinePlayers();

    Logger getLogger();
}
