// Stand-in for the Paper API: a loaded world.
package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public interface World extends Keyed {
    String getName();

    WorldType getWorldType();

    Environment getEnvironment();

    boolean isHardcore();

    Entity spawnEntity(Location location, EntityType type);

    enum Environment {
        NORMAL,
        NETHER,
        THE_END
    }
}
