/*
 * Lets a plugin define placeholders as functions in three lowercase-keyed maps: online player,
 * offline player and global. When PlaceholderAPI is present, an inner expansion named after the
 * plugin is registered, and PlaceholderAPI calls onRequest with the part after "pluginname_".
 * Without it, setPlaceholders falls back to a regex pass that resolves only this plugin's own
 * placeholders. Functions can be added at any time, because both paths read the maps on every
 * lookup. The registered flag tracks expansion state so that register and unregister stay
 * idempotent.
 */
package de.melvirex.utilsAPI.bridges.placeholderapi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.PlaceholderAPI;
import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PlaceholderAPIManager {

    private final JavaPlugin plugin;
    private final CustomPlaceholderExpansion expansion;
    /**
     * Keys are always stored lowercased by the register methods, and lookups lowercase too, so
     * identifiers are case-insensitive.
     */
    private final Map<String, Function<Player, String>> playerPlaceholders;
    private final Map<String, Function<OfflinePlayer, String>> offlinePlaceholders;
    private final Map<String, Function<Void, String>> globalPlaceholders;
    private boolean registered = false;
    /**
     * Matches text between two percent signs with no percent inside. In "%a%b%" it finds "a", then
     * "b%" is left unmatched.
     */
    private final Pattern placeholderPattern = Pattern.compile("%([^%]+)%");


    public PlaceholderAPIManager(JavaPlugin plugin) {
        this.plugin = plugin;
        this.playerPlaceholders = new HashMap<>();
        this.offlinePlaceholders = new HashMap<>();
        this.globalPlaceholders = new HashMap<>();
        this.expansion = new CustomPlaceholderExpansion();

        // Registers right away when PlaceholderAPI is found; otherwise the manager works only
        // through the fallback parser.
        if (isPlaceholderAPIAvailable()) {
            register();
        }
    }

    public boolean isPlaceholderAPIAvailable() {
        return Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null;
    }

    private boolean register() {
        if (!isPlaceholderAPIAvailable()) {
            return false;
        }

        if (!registered) {
            // Keeps the expansion's own result, so a failed registration leaves registered false
            // and a later call will try again.
            registered = expansion.register();
        }
        return registered;
    }

    /**
     * Only acts if a registration succeeded, and resets the flag so register could run again.
     */
    public void unregister() {
        if (registered && isPlaceholderAPIAvailable()) {
            expansion.unregister();
            registered = false;
        }
    }

    /**
     * Returns this for chaining; registering the same identifier again in the same map replaces
     * the earlier function.
     */
    public PlaceholderAPIManager registerPlayerPlaceholder(String identifier, Function<Player, String> function) {
        playerPlaceholders.put(identifier.toLowerCase(), function);
        return this;
    }

    public PlaceholderAPIManager registerOfflinePlaceholder(String identifier, Function<OfflinePlayer, String> function) {
        offlinePlaceholders.put(identifier.toLowerCase(), function);
        return this;
    }

    public PlaceholderAPIManager registerGlobalPlaceholder(String identifier, Function<Void, String> function) {
        globalPlaceholders.put(identifier.toLowerCase(), function);
        return this;
    }

    public String setPlaceholders(Player player, String text) {
        if (text == null) return "";
        // With PlaceholderAPI active, the whole text goes to PlaceholderAPI, which resolves every
        // expansion's placeholders, this plugin's included via onRequest. Null text becomes "".
        if (isPlaceholderAPIAvailable() && registered) {return PlaceholderAPI.setPlaceholders(player, text);
        }
        return parseOwnPlaceholders(player, text);
    }

    public String setPlaceholders(OfflinePlayer player, String text) {
        if (text == null) return "";
        if (isPlaceholderAPIAvailable() && registered) {return PlaceholderAPI.setPlaceholders(player, text);
        }
        return parseOwnPlaceholders(player, text);
    }

    public String setRelationalPlaceholders(Player one, Player two, String text) {
        if (text == null) return "";
        if (isPlaceholderAPIAvailable() && registered) {return PlaceholderAPI.setRelationalPlaceholders(one, two, text);
        }
        // Without PlaceholderAPI, relational placeholders are not supported and the text comes
        // back unchanged.
        return text;
    }

    // Fallback used when PlaceholderAPI is not handling the text: only resolves %<pluginname>_<id>%
    private String parseOwnPlaceholders(OfflinePlayer player, String text) {
        String pluginName = plugin.getName().toLowerCase();
        Matcher matcher = placeholderPattern.matcher(text);
        StringBuffer result = new StringBuffer();

        while (matcher.find()) {
            String placeholder = matcher.group(1).toLowerCase();
            // Example: for plugin "MyPlugin", "%myplugin_coins%" yields identifier "coins", while
            // "%other_x%" fails this test and is copied back verbatim.
            if (placeholder.startsWith(pluginName + "_")) {
                String identifier = placeholder.substring(pluginName.length() + 1);
                String replacement = "";

                // The fallback order is online player, then offline, then global; onRequest checks
                // global first instead. A known prefix with an unknown identifier becomes an empty
                // string.
                if (player.isOnline() && playerPlaceholders.containsKey(identifier)) {
                    replacement = playerPlaceholders.get(identifier).apply(player.getPlayer());
                }
                else if (offlinePlaceholders.containsKey(identifier)) {
                    replacement = offlinePlaceholders.get(identifier).apply(player);
                }
                else if (globalPlaceholders.containsKey(identifier)) {
                    replacement = globalPlaceholders.get(identifier).apply(null);
                }

                // quoteReplacement makes any $ or \ in a value literal instead of a group
                // reference.
                matcher.appendReplacement(result, replacement != null ? Matcher.quoteReplacement(replacement) : "");
            } else {
                matcher.appendReplacement(result, Matcher.quoteReplacement(matcher.group(0)));
            }
        }
        matcher.appendTail(result);
        return result.toString();
    }

    /**
     * Lists each identifier once with the plugin prefix even if it is in several maps. The order
     * follows HashMap iteration and is not stable.
     */
    public List<String> getRegisteredPlaceholders() {
        List<String> identifiers = new ArrayList<>();
        String prefix = plugin.getName().toLowerCase() + "_";

        playerPlaceholders.keySet().forEach(id -> identifiers.add(prefix + id));
        offlinePlaceholders.keySet().forEach(id -> {
            if (!playerPlaceholders.containsKey(id)) identifiers.add(prefix + id);});
        globalPlaceholders.keySet().forEach(id -> {
            if (!playerPlaceholders.containsKey(id) && !offlinePlaceholders.containsKey(id)) identifiers.add(prefix + id);});

        return identifiers;
    }

    private class CustomPlaceholderExpansion extends PlaceholderExpansion {
        @Override
        public String getIdentifier() {
            return plugin.getName().toLowerCase();
        }

        @Override
        public String getAuthor() {
            return plugin.getDescription().getAuthors().toString();
        }

        @Override
        public String getVersion() {
            return plugin.getDescription().getVersion();
        }

        /**
         * Returning true asks PlaceholderAPI to keep this expansion across its own reloads.
         */
        @Override
        public boolean persist() {
            return true;
        }

        @Override
        public String onRequest(OfflinePlayer player, String identifier) {
            identifier = identifier.toLowerCase();

            // Global placeholders are checked before the null-player guard, so they resolve even
            // without a player.
            if (globalPlaceholders.containsKey(identifier)) {
                return globalPlaceholders.get(identifier).apply(null);
            }

            if (player == null) {
                return "";
            }

            if (player.isOnline() && player.getPlayer() != null) {
                if (playerPlaceholders.containsKey(identifier)) {
                    return playerPlaceholders.get(identifier).apply(player.getPlayer());
                }
            }
            if (offlinePlaceholders.containsKey(identifier)) {
                return offlinePlaceholders.get(identifier).apply(player);
            }

            // Null tells PlaceholderAPI the identifier is unknown to this expansion.
            return null;
        }
    }
}
