// Stand-in for the Paper API: the entity types the tests and examples name.
package org.bukkit.entity;

public enum EntityType {
    PLAYER(true),
    ZOMBIE(true),
    PIG(true),
    ARROW(false);

    private final boolean alive;

    EntityType(boolean alive) {
        this.alive = alive;
    }

    public boolean isAlive() {
        return alive;
    }
}
