// Stand-in for the Vault API: chat prefixes, suffixes and info strings, kept in memory.
package net.milkbowl.vault.chat;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

/**
 * Keeps prefixes, suffixes and info strings in one map keyed "player.<name>.<node>" or
 * "group.<world>.<group>.<node>". The world given for a player is ignored, unlike the world given
 * for a group.
 */
public class Chat {
    private final Map<String, String> values = new HashMap<>();

    public String getPlayerPrefix(Player player) {
        return getPlayerPrefix(null, player);
    }

    public String getPlayerPrefix(String world, OfflinePlayer player) {
        return values.get("player." + player.getName() + ".prefix");
    }

    public void setPlayerPrefix(Player player, String prefix) {
        setPlayerInfoString(player, "prefix", prefix);
    }

    public String getPlayerSuffix(Player player) {
        return getPlayerSuffix(null, player);
    }

    public String getPlayerSuffix(String world, OfflinePlayer player) {
        return values.get("player." + player.getName() + ".suffix");
    }

    public void setPlayerSuffix(Player player, String suffix) {
        setPlayerInfoString(player, "suffix", suffix);
    }

    public String getGroupPrefix(String world, String group) {
        return getGroupInfoString(world, group, "prefix", null);
    }

    public void setGroupPrefix(String world, String group, String prefix) {
        setGroupInfoString(world, group, "prefix", prefix);
    }

    public String getGroupSuffix(String world, String group) {
        return getGroupInfoString(world, group, "suffix", null);
    }

    public void setGroupSuffix(String world, String group, String suffix) {
        setGroupInfoString(world, group, "suffix", suffix);
    }

    public String getPlayerInfoString(Player player, String node, String defaultValue) {
        return values.getOrDefault("player." + player.getName() + "." + node, defaultValue);
    }

    public void setPlayerInfoString(Player player, String node, String value) {
        values.put("player." + player.getName() + "." + node, value);
    }

    public String getGroupInfoString(String world, String group, String node, String defaultValue) {
        return values.getOrDefault("group." + world + "." + group + "." + node, defaultValue);
    }

    public void setGroupInfoString(String world, String group, String node, String value) {
        values.put("group." + world + "." + group + "." + node, value);
    }
}
