// Stand-in for the Paper API: an entity in a world.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public interface Entity {
    UUID getUniqueId();

    EntityType getType();

    Location getLocation();

    boolean teleport(Location location);

    void setCustomName(String name);

    String getCustomName();

    void setCustomNameVisible(boolean flag);

    boolean isCustomNameVisible();

    void setGlowing(boolean flag);

    boolean isGlowing();

    void setGravity(boolean gravity);

    boolean hasGravity();

    void setVelocity(Vector velocity);

    Vector getVelocity();

    void setInvisible(boolean invisible);

    boolean isInvisible();

    void setInvulnerable(boolean flag);

    boolean isInvulnerable();

    void setPose(Pose pose);

    Pose getPose();

    boolean addPassenger(Entity passenger);

    List<Entity> getPassengers();

    void setFireTicks(int ticks);

    int getFireTicks();

    void setPersistent(boolean persistent);

    boolean isPersistent();
}
