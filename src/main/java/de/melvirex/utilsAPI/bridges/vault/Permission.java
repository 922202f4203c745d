/*
 * Wraps the Vault permission provider, resolved once at construction, and every method checks
 * isEnabled first. Without a provider, checks return false, group lists return empty arrays and
 * getPrimaryGroup returns null. World-specific calls pass the world name through. The offline
 * check resolves a player by name and passes a null world.
 */
package de.melvirex.utilsAPI.bridges.vault;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

public class Permission {
    /**
     * Stays null when Vault is missing or no permission service is registered.
     */
    private net.milkbowl.vault.permission.Permission permission;

    public Permission() {
        if (Bukkit.getPluginManager().getPlugin("Vault") == null) return;
        RegisteredServiceProvider<net.milkbowl.vault.permission.Permission> rspPermission =
                Bukkit.getServicesManager().getRegistration(net.milkbowl.vault.permission.Permission.class);
        if (rspPermission == null) return;
        this.permission = rspPermission.getProvider();
    }

    public net.milkbowl.vault.permission.Permission getVaultPermission() {
        return permission;
    }

    public boolean isEnabled() {
        return permission != null;
    }

    public boolean hasPermission(Player player, String permissionNode) {
        if (!isEnabled()) return false;
        return permission.has(player, permissionNode);
    }

    public boolean hasPermission(Player player, String world, String permissionNode) {
        if (!isEnabled()) return false;
        // This world-specific check passes the player's name, not the Player object, to the
        // provider.
        return permission.has(world, player.getName(), permissionNode);
    }

    public String getPrimaryGroup(Player player) {
        // Unlike the array methods, this returns null when disabled, so callers must null-check
        // it.
        if (!isEnabled()) return null;
        return permission.getPrimaryGroup(player);
    }

    public String[] getPlayerGroups(Player player) {
        if (!isEnabled()) return new String[]{};
        return permission.getPlayerGroups(player);
    }

    public boolean addPermission(Player player, String permissionNode) {
        if (!isEnabled()) return false;
        return permission.playerAdd(player, permissionNode);
    }

    public boolean addPermission(Player player, String world, String permissionNode) {
        if (!isEnabled()) return false;
        return permission.playerAdd(world, player, permissionNode);
    }

    public boolean removePermission(Player player, String permissionNode) {
        if (!isEnabled()) return false;
        return permission.playerRemove(player, permissionNode);
    }

    public boolean addGroup(Player player, String group) {
        if (!isEnabled()) return false;
        return permission.playerAddGroup(player, group);
    }

    public boolean removeGroup(Player player, String group) {
        if (!isEnabled()) return false;
        return permission.playerRemoveGroup(player, group);
    }

    public boolean groupExists(String group) {
        if (!isEnabled()) return false;
        // An exact, case-sensitive match against the provider's group names via List.contains.
        return Arrays.asList(permission.getGroups()).contains(group);
    }

    public String[] getGroups() {
        if (!isEnabled()) return new String[]{};
        return permission.getGroups();
    }

    public boolean playerInGroup(Player player, String group) {
        if (!isEnabled()) return false;
        return permission.playerInGroup(player, group);
    }

    public boolean hasPermissionOffline(String playerName, String permissionNode) {
        if (!isEnabled()) return false;
        OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(playerName);
        // Looks the player up by name with Bukkit.getOfflinePlayer and passes null as the world.
        return permission.playerHas(null, offlinePlayer, permissionNode);
    }
}
