// Stand-in for the PlaceholderAPI API: an expansion that answers its own placeholders.
package me.clip.placeholderapi.expansion;

import org.bukkit.OfflinePlayer;

import standin.StandInPlugin;

public abstract class PlaceholderExpansion {
    public abstract String getIdentifier();

    public abstract String getAuthor();

    public abstract String getVersion();

    public boolean persist() {
        return false;
    }

    public String onRequest(OfflinePlayer player, String params) {
        return null;
    }

    public boolean register() {
        return StandInPlugin.expansions().putIfAbsent(getIdentifier().toLowerCase(), this) == null;
    }

    public final boolean unregister() {
        return StandInPlugin.expansions().remove(getIdentifier().toLowerCase(), this);
    }
}
