// Stand-in for the Paper API: the settings of a world to create or load.
package org.bukkit;

/**
 * Holds a name, environment, type and hardcore flag. createWorld passes this object to
 * Bukkit.createWorld.
 */
public class WorldCreator {
    private final String name;
    private World.Environment environment = World.Environment.NORMAL;
    private WorldType type = WorldType.NORMAL;
    private boolean hardcore;

    public WorldCreator(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    public WorldCreator environment(World.Environment environment) {
        this.environment = environment;
        return this;
    }

    public World.Environment environment() {
        return environment;
    }

    public WorldCreator type(WorldType type) {
        this.type = type;
        return this;
    }

    public WorldType type() {
        return type;
    }

    public WorldCreator hardcore(boolean hardcore) {
        this.hardcore = hardcore;
        return this;
    }

    public boolean hardcore() {
        return hardcore;
    }

    public World createWorld() {
        return Bukkit.createWorld(this);
    }
}
