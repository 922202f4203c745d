/*
 * Keeps a list of worlds, filled from the server's worlds at construction, and creates, looks up
 * and deletes worlds through CustomWorld. createWorld adds a world only when it loaded, and
 * removeWorld drops it only once the CustomWorld reports DELETED.
 */
package de.melvirex.utilsAPI.worldSystem;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.WorldType;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldManager {
    private final JavaPlugin plugin;
    private final List<World> worlds;

    public WorldManager(JavaPlugin plugin) {
        this.plugin = plugin;
        this.worlds = new ArrayList<>();
        initExistingWorlds();
    }

    private void initExistingWorlds() {
        this.worlds.clear();
        this.worlds.addAll(Bukkit.getWorlds());
    }

    public List<World> getAllWorlds() {
        // Returns the live list, so changes made by callers change what the manager tracks.
        return this.worlds;
    }

    public CustomWorld createWorld(String name, WorldType worldType, World.Environment environment, boolean hardcore) {
        CustomWorld customWorld = new CustomWorld(new NamespacedKey(this.plugin, name), name, worldType, environment, hardcore);
        World world = customWorld.load();

        if(world != null) {
            Bukkit.getServer().getWorlds().add(world);
            this.worlds.add(world);
        }

        return customWorld;
    }

    public World getWorld(String name) {
        // A loaded server world is returned as is; otherwise a normal, non-hardcore world of that
        // name is loaded or created, with null on failure.
        World world = Bukkit.getWorld(name);

        if (world == null) {
            CustomWorld customWorld = new CustomWorld(new NamespacedKey(this.plugin, name), name, WorldType.NORMAL, World.Environment.NORMAL, false);
            world = customWorld.load();
        }

        return world;

    }

    public void removeWorld(CustomWorld world) {
        world.delete(this.plugin);
        // A refused unload leaves the world on the server, so it stays in the list.
        if (world.getStatus() != CustomWorld.WorldStatus.DELETED) return;
        // A deleted CustomWorld can no longer be loaded, so match the tracked world by name
        this.worlds.removeIf(bukkitWorld -> bukkitWorld.getName().equals(world.getName()));
    }

}
