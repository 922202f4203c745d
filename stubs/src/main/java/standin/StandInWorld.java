// Stand-in host: a world; spawnEntity makes a mob for living types and a plain entity for the others.
package standin;

import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.WorldType;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public record StandInWorld(String getName, WorldType getWorldType, World.Environment getEnvironment, boolean isHardcore)
        implements World {

    @Override
    public NamespacedKey getKey() {
        return NamespacedKey.minecraft(getName.toLowerCase());
    }

    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        return type.isAlive() ? new StandInEntity.MobEntity(type, location) : new StandInEntity(type, location);
    }
}
