/*
 * Holds the player a menu belongs to, fixed when the object is built.
 */
package de.melvirex.utilsAPI.menusystem;

import org.bukkit.entity.Player;

public class PlayerMenuUtility {

    private final Player owner;

    public PlayerMenuUtility(Player owner) {
        this.owner = owner;
    }

    public Player getOwner() {
        return owner;
    }
}
