// Stand-in for the Paper API: a command on the server's command map.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {
    private final String name;
    private String description = "";
    private String usage;
    private List<String> aliases = new ArrayList<>();
    private String permission;

    protected Command(String name) {
        this.name = name;
        this.usage = "/" + name;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    /**
     * Always empty; Paper's default completes online player names matching the last argument.
     */
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) throws IllegalArgumentException {
        return new ArrayList<>();
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Command setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getUsage() {
        return usage;
    }

    public Command setUsage(String usage) {
        this.usage = usage;
        return this;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public Command setAliases(List<String> aliases) {
        this.aliases = aliases;
        return this;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    // True when the command names no permission or the target has it; else the target is told so.
    public boolean testPermission(CommandSender target) {
        // Paper splits the permission at ';' and accepts any part; this does not.
        if (permission == null || permission.isEmpty() || target.hasPermission(permission)) return true;
        target.sendMessage("You do not have permission to use /" + name);
        return false;
    }
}
