// Stand-in for the Paper API: where an item is worn.
package org.bukkit.inventory.meta.components;

import org.bukkit.inventory.EquipmentSlot;

public interface EquippableComponent {
    EquipmentSlot getSlot();

    void setSlot(EquipmentSlot slot);
}
