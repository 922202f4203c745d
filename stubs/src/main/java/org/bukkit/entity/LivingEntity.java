// Stand-in for the Paper API: an entity with health, attributes and equipment.
package org.bukkit.entity;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.inventory.EntityEquipment;

public interface LivingEntity extends Entity {
    AttributeInstance getAttribute(Attribute attribute);

    double getHealth();

    void setHealth(double health);

    EntityEquipment getEquipment();

    void setAI(boolean ai);

    boolean hasAI();

    void setRemoveWhenFarAway(boolean remove);

    boolean getRemoveWhenFarAway();
}
