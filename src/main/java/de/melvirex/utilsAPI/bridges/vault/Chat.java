/*
 * Wraps the Vault chat provider, resolved once at construction, and every method first checks
 * isEnabled. When no provider exists, getters return "" or the bare player name and setters return
 * false. Group calls use the name of the first loaded world. Offline lookups resolve a name
 * through Bukkit.getOfflinePlayer and pass a null world.
 */
package de.melvirex.utilsAPI.bridges.vault;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

public class Chat {
    /**
     * Stays null when Vault is absent or no chat service is registered; isEnabled is just this
     * null check.
     */
    private net.milkbowl.vault.chat.Chat chat;

    public Chat() {
        if (Bukkit.getPluginManager().getPlugin("Vault") == null) return;
        RegisteredServiceProvider<net.milkbowl.vault.chat.Chat> rspChat =
                Bukkit.getServicesManager().getRegistration(net.milkbowl.vault.chat.Chat.class);
        if (rspChat == null) return;
        // The provider is captured once, so a chat service registered later is not picked up by
        // this instance.
        this.chat = rspChat.getProvider();
    }

    public net.milkbowl.vault.chat.Chat getVaultChat() {
        return chat;
    }

    public boolean isEnabled() {
        return chat != null;
    }

    public String getPlayerPrefix(Player player) {
        if (!isEnabled()) return "";
        String prefix = chat.getPlayerPrefix(player);
        // A null prefix from the provider is turned into "", so callers can concatenate without
        // checks.
        return prefix != null ? prefix : "";
    }

    public String getPlayerSuffix(Player player) {
        if (!isEnabled()) return "";
        String suffix = chat.getPlayerSuffix(player);
        return suffix != null ? suffix : "";
    }

    public boolean setPlayerPrefix(Player player, String prefix) {
        if (!isEnabled()) return false;
        chat.setPlayerPrefix(player, prefix);
        // True means only that the call was forwarded; the provider gives no success result here.
        return true;
    }

    public boolean setPlayerSuffix(Player player, String suffix) {
        if (!isEnabled()) return false;
        chat.setPlayerSuffix(player, suffix);
        return true;
    }

    public String getGroupPrefix(String group) {
        if (!isEnabled()) return "";
        // Group lookups use the first loaded world's name, so at least one world must be loaded
        // when called.
        String prefix = chat.getGroupPrefix(Bukkit.getWorlds().get(0).getName(), group);
        return prefix != null ? prefix : "";
    }

    public String getGroupSuffix(String group) {
        if (!isEnabled()) return "";
        String suffix = chat.getGroupSuffix(Bukkit.getWorlds().get(0).getName(), group);
        return suffix != null ? suffix : "";
    }

    public boolean setGroupPrefix(String group, String prefix) {
        if (!isEnabled()) return false;
        chat.setGroupPrefix(Bukkit.getWorlds().get(0).getName(), group, prefix);
        return true;
    }

    public boolean setGroupSuffix(String group, String suffix) {
        if (!isEnabled()) return false;
        chat.setGroupSuffix(Bukkit.getWorlds().get(0).getName(), group, suffix);
        return true;
    }

    public String getFormattedName(Player player) {
        if (!isEnabled()) return player.getName();
        // Example: prefix "[Admin] ", name "Steve" and suffix "" give "[Admin] Steve".
        return getPlayerPrefix(player) + player.getName() + getPlayerSuffix(player);
    }

    public boolean setPlayerInfoString(Player player, String key, String value) {
        if (!isEnabled()) return false;
        chat.setPlayerInfoString(player, key, value);
        return true;
    }

    public boolean setGroupInfoString(String group, String key, String value) {
        if (!isEnabled()) return false;
        chat.setGroupInfoString(Bukkit.getWorlds().get(0).getName(), group, key, value);
        return true;
    }

    public String getOfflinePlayerPrefix(String playerName) {
        if (!isEnabled()) return "";
        OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(playerName);
        // Passes a null world along with the offline player looked up by name.
        String prefix = chat.getPlayerPrefix(null, offlinePlayer);
        return prefix != null ? prefix : "";
    }

    public String getOfflinePlayerSuffix(String playerName) {
        if (!isEnabled()) return "";
        OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(playerName);
        String suffix = chat.getPlayerSuffix(null, offlinePlayer);
        return suffix != null ? suffix : "";
    }

    public String formatChatMessage(Player player, String message) {
        if (!isEnabled()) return player.getName() + ": " + message;
        // Uses the prefix only, never the suffix: "[Admin] Steve: hi"; without Vault it is "Steve:
        // hi".
        return String.format("%s%s: %s",
                getPlayerPrefix(player),
                player.getName(),
                message);
    }
}
