// Stand-in for the Paper API: equipment slots.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND,
    OFF_HAND,
    HEAD,
    CHEST
}
