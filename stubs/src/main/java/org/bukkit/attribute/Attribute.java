// Stand-in for the Paper API: the entity attributes the code and tests name.
package org.bukkit.attribute;

import org.bukkit.Keyed;
import org.bukkit.NamespacedKey;

public interface Attribute extends Keyed {
    Attribute MAX_HEALTH = () -> NamespacedKey.minecraft("max_health");
    Attribute MOVEMENT_SPEED = () -> NamespacedKey.minecraft("movement_speed");
}
