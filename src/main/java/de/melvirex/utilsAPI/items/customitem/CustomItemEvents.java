/*
 * Callback contract a custom item implements to react to events routed by CustomItemEventListener;
 * every method is an empty default, so implementers override only what they need.
 */
package de.melvirex.utilsAPI.items.customitem;

import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public interface CustomItemEvents {

    default void interactEvent(PlayerInteractEvent event) {}

    default void interactAtEntityEvent(PlayerInteractAtEntityEvent event) {}

    /**
     * Called when the holder of the item deals damage; damageEvent is called when the holder
     * receives it.
     */
    default void hitEvent(EntityDamageByEntityEvent event) {}

    default void damageEvent(EntityDamageByEntityEvent event) {}

    default void inventoryClickEvent(InventoryClickEvent event) {}

    default void moveEvent(PlayerMoveEvent event) {}
}
