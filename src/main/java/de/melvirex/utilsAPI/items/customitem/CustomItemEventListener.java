/*
 * Dispatches Bukkit events to the callbacks of registered custom items. The constructor registers
 * the listener with the plugin manager, so creating one instance is enough to start receiving
 * events. Each handler picks the relevant item and ignores null or air. It then scans every key in
 * the shared CustomItemRegistry map and calls the matching CustomItemEvents method for each key
 * the item isSimilar to. The loop does not stop at the first match, so several similar registered
 * stacks all receive the event.
 */
package de.melvirex.utilsAPI.items.customitem;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class CustomItemEventListener implements Listener {

    public CustomItemEventListener(JavaPlugin plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        // The item involved in the interaction; this handler does not filter the event by hand.
        ItemStack item = event.getItem();

        if(item == null || item.getType() == Material.AIR) return;

        for(ItemStack customItem : CustomItemRegistry.getRegisteredItems().keySet()) {
            // isSimilar compares type and meta but not stack amount, so any count of the
            // registered item matches.
            if(!item.isSimilar(customItem)) continue;
            CustomItemEvents customItemEvents = CustomItemRegistry.getRegisteredItems().get(customItem);
            customItemEvents.interactEvent(event);
        }
    }

    @EventHandler
    public void onPlayerInteractAtEntity(PlayerInteractAtEntityEvent event) {
        // This event fires once per hand; handling only the main-hand call keeps callbacks from
        // running twice for one interaction.
        if(event.getHand() != EquipmentSlot.HAND) return;
        ItemStack item = event.getPlayer().getEquipment().getItem(EquipmentSlot.HAND);

        if(item == null || item.getType() == Material.AIR) return;

        for(ItemStack customItem : CustomItemRegistry.getRegisteredItems().keySet()) {
            if(!item.isSimilar(customItem)) continue;
            CustomItemEvents customItemEvents = CustomItemRegistry.getRegisteredItems().get(customItem);
            customItemEvents.interactAtEntityEvent(event);
        }
    }

    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        // The attacking player's main-hand item drives hitEvent.
        if(event.getDamager() instanceof Player damager) {
            ItemStack item = damager.getEquipment().getItem(EquipmentSlot.HAND);

            if(item != null && item.getType() != Material.AIR) {
                for (ItemStack customItem : CustomItemRegistry.getRegisteredItems().keySet()) {
                    if (!item.isSimilar(customItem)) continue;
                    CustomItemEvents customItemEvents = CustomItemRegistry.getRegisteredItems().get(customItem);
                    customItemEvents.hitEvent(event);
                }
            }
        }
        // Checked independently of the damager branch, so when one player hits another, both
        // hitEvent and damageEvent can fire for the same hit.
        if(event.getEntity() instanceof Player victim) {
            ItemStack item = victim.getEquipment().getItem(EquipmentSlot.HAND);

            // Returning here ends only the victim check, as nothing follows it in this method.
            if(item == null || item.getType() == Material.AIR) return;

            for(ItemStack customItem : CustomItemRegistry.getRegisteredItems().keySet()) {
                if(!item.isSimilar(customItem)) continue;
                CustomItemEvents customItemEvents = CustomItemRegistry.getRegisteredItems().get(customItem);
                customItemEvents.damageEvent(event);
            }
        }
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        // The item in the clicked slot, not the one on the cursor.
        ItemStack item = event.getCurrentItem();

        if(item == null || item.getType() == Material.AIR) return;

        for(ItemStack customItem : CustomItemRegistry.getRegisteredItems().keySet()) {
            if(!item.isSimilar(customItem)) continue;
            CustomItemEvents customItemEvents = CustomItemRegistry.getRegisteredItems().get(customItem);
            customItemEvents.inventoryClickEvent(event);
        }
    }

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        // Runs on every movement update, so each move scans the whole registry while a player
        // holds any non-air item.
        ItemStack item = event.getPlayer().getEquipment().getItem(EquipmentSlot.HAND);

        if(item == null || item.getType() == Material.AIR) return;

        for(ItemStack customItem : CustomItemRegistry.getRegisteredItems().keySet()) {
            if(!item.isSimilar(customItem)) continue;
            CustomItemEvents customItemEvents = CustomItemRegistry.getRegisteredItems().get(customItem);
            customItemEvents.moveEvent(event);
        }
    }

}
