// Stand-in for the Paper API: a scoreboard team.
package org.bukkit.scoreboard;

public interface Team {
    void addEntry(String entry);

    boolean hasEntry(String entry);
}
