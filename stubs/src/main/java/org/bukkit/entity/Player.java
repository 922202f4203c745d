// Stand-in for the Paper API: an online player.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.Plugin;

public interface Player extends LivingEntity, OfflinePlayer, CommandSender {
    InventoryView openInventory(Inventory inventory);

    void closeInventory();

    InventoryView getOpenInventory();

    void sendPluginMessage(Plugin source, String channel, byte[] message);
}
