// Stand-in for the Vault API: player and group permissions and groups, kept in memory.
package net.milkbowl.vault.permission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

/**
 * Keeps player and group permissions in one map, with groups under "group:" plus the name, and
 * keeps each player's groups in the order they were added. The world argument is ignored
 * throughout.
 */
public class Permission {
    private final Map<String, Set<String>> permissions = new HashMap<>();
    private final Map<String, List<String>> playerGroups = new HashMap<>();
    private final Set<String> groups = new LinkedHashSet<>();

    public boolean has(Player player, String permission) {
        return playerHas(null, player, permission);
    }

    @Deprecated
    public boolean has(String world, String player, String permission) {
        if (permissions.getOrDefault(player, Set.of()).contains(permission)) return true;
        return playerGroups.getOrDefault(player, List.of()).stream()
                .anyMatch(group -> permissions.getOrDefault("group:" + group, Set.of()).contains(permission));
    }

    public boolean playerHas(String world, OfflinePlayer player, String permission) {
        return has(world, player.getName(), permission);
    }

    public boolean playerAdd(Player player, String permission) {
        return playerAdd(null, player, permission);
    }

    public boolean playerAdd(String world, OfflinePlayer player, String permission) {
        return permissions.computeIfAbsent(player.getName(), name -> new HashSet<>()).add(permission);
    }

    public boolean playerRemove(Player player, String permission) {
        return permissions.getOrDefault(player.getName(), new HashSet<>()).remove(permission);
    }

    public boolean groupAdd(String world, String group, String permission) {
        groups.add(group);
        return permissions.computeIfAbsent("group:" + group, name -> new HashSet<>()).add(permission);
    }

    public boolean playerAddGroup(Player player, String group) {
        groups.add(group);
        List<String> list = playerGroups.computeIfAbsent(player.getName(), name -> new ArrayList<>());
        return !list.contains(group) && list.add(group);
    }

    public boolean playerRemoveGroup(Player player, String group) {
        return playerGroups.getOrDefault(player.getName(), new ArrayList<>()).remove(group);
    }

    public boolean playerInGroup(Player player, String group) {
        return playerGroups.getOrDefault(player.getName(), List.of()).contains(group);
    }

    public String[] getPlayerGroups(Player player) {
        return playerGroups.getOrDefault(player.getName(), List.of()).toArray(new String[0]);
    }

    public String getPrimaryGroup(Player player) {
        List<String> list = playerGroups.getOrDefault(player.getName(), List.of());
        // The primary group here is simply the first group the player was added to.
        return list.isEmpty() ? null : list.get(0);
    }

    public String[] getGroups() {
        return groups.toArray(new String[0]);
    }
}
