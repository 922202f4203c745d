// Stand-in for the Paper API: a living entity that is not a player.
package org.bukkit.entity;

public interface Mob extends LivingEntity {
}
