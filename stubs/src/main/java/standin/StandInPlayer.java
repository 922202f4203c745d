// Stand-in host: a player joined by name; opening and closing an inventory fire their events, plug-in messages go to the server.
package standin;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;

public class StandInPlayer extends StandInEntity.Living implements Player {
    private final StandInServer server;
    private final String name;
    private boolean online;
    private StandInInventory openInventory;

    public StandInPlayer(StandInServer server, String name, Location location) {
        super(EntityType.PLAYER, location);
        this.server = server;
        this.name = name;
    }

    void setOnline(boolean online) {
        this.online = online;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public Player getPlayer() {
        return online ? this : null;
    }

    // A player has the permissions that the installed Vault's permission provider gives; without Vault, none.
    @Override
    public boolean hasPermission(String permission) {
        RegisteredServiceProvider<Permission> vault = server.getRegistration(Permission.class);
        return vault != null && vault.getProvider().has(this, permission);
    }

    @Override
    public void sendMessage(String message) {
        server.getLogger().info("[-> " + name + "] " + message);
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        if (openInventory != null) closeInventory();
        openInventory = (StandInInventory) inventory;
        // A cancelled open event still opens the inventory here; on Paper it leaves it closed.
        server.callEvent(new InventoryOpenEvent(inventory));
        return openInventory;
    }

    @Override
    public void closeInventory() {
        if (openInventory == null) return;
        server.callEvent(new InventoryCloseEvent(openInventory));
        openInventory = null;
    }

    @Override
    public InventoryView getOpenInventory() {
        return openInventory;
    }

    @Override
    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        // The source is ignored and only the server's channel set is checked; Paper requires this
        // source to have registered the channel.
        server.sendPluginMessage(this, channel, message);
    }
}
