/*
 * Wraps one Bukkit world with the settings needed to recreate it, plus a LOADED, UNLOADED or
 * DELETED status that decides what each call may do. load resolves the world by reusing the cached
 * handle, then a server world with the same name, then creating one with WorldCreator;
 * getBukkitWorld goes through load whenever the handle is not ready. unload and delete move the
 * status forward, and delete only removes the folder once unloading has worked. The setters write
 * fields directly, so status and handle can be set out of step.
 */
package de.melvirex.utilsAPI.worldSystem;

import java.io.File;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.plugin.java.JavaPlugin;

public class CustomWorld {
    private NamespacedKey key;
    private String name;
    private WorldType worldType;
    private World.Environment environment;
    private boolean hardcore;
    /**
     * Server handle, null until load succeeds and again after unload.
     */
    private World bukkitWorld;
    private WorldStatus status;

    public enum WorldStatus {
        LOADED,
        UNLOADED,
        DELETED
    }

    public CustomWorld(NamespacedKey key, String name, WorldType worldType, World.Environment environment, boolean hardcore) {
        this.key = key;
        this.name = name;
        this.worldType = worldType;
        this.environment = environment;
        this.hardcore = hardcore;
        // Starts with no handle, so the first load or getBukkitWorld call is what touches the
        // server.
        this.status = WorldStatus.UNLOADED;
    }

    /**
     * Adopts an already loaded server world and copies its settings, so it can later be reloaded
     * by name.
     */
    public CustomWorld(World world) {
        this.key = world.getKey();
        this.name = world.getName();
        this.worldType = world.getWorldType();
        this.environment = world.getEnvironment();
        this.hardcore = world.isHardcore();
        this.bukkitWorld = world;
        this.status = WorldStatus.LOADED;
    }

    public World load() {
        if (this.status == WorldStatus.LOADED && this.bukkitWorld != null) {
            return this.bukkitWorld;
        }

        if (this.status == WorldStatus.DELETED) {
            throw new IllegalStateException("Kann keine gelöschte Welt laden");
        }

        if (this.name == null) {
            throw new IllegalStateException("Welten Name kann nicht null sein");
        }

        // Reusing a world the server already has avoids creating a second world with the same
        // name.
        World existingWorld = Bukkit.getWorld(this.name);
        if (existingWorld != null) {
            this.bukkitWorld = existingWorld;
            this.status = WorldStatus.LOADED;
            return this.bukkitWorld;
        }

        WorldCreator creator = new WorldCreator(this.name);
        // Null settings fall back to a normal overworld, so the five-argument constructor accepts
        // null type and environment.
        creator.environment(this.environment != null ? this.environment : World.Environment.NORMAL);
        creator.type(this.worldType != null ? this.worldType : WorldType.NORMAL);
        creator.hardcore(this.hardcore);

        try {
            this.bukkitWorld = creator.createWorld();
            if (this.bukkitWorld != null) {
                this.status = WorldStatus.LOADED;
                return this.bukkitWorld;
            } else {
                // The catch below handles this too, so a null from createWorld and any other
                // creation failure both end as a logged message and a null return, with status
                // unchanged.
                throw new IllegalStateException("Erstellung von Welt fehlgeschlagen: " + this.name);
            }
        } catch (Exception e) {
            System.err.println("Erstellung von der Welt " + this.name + " fehlgeschlagen: " + e.getMessage());
            return null;
        }
    }

    public World getBukkitWorld() {
        if (this.status == WorldStatus.LOADED && this.bukkitWorld != null) {
            return this.bukkitWorld;
        }
        return load();
    }

    public void unload(JavaPlugin plugin) {
        if (this.status != WorldStatus.LOADED) {
            return;
        }

        // false tells the server not to save chunks; if the server refuses to unload, status and
        // handle stay as they were.
        if (!plugin.getServer().unloadWorld(this.bukkitWorld, false)) return;
        this.status = WorldStatus.UNLOADED;
        this.bukkitWorld = null;
    }

    public void delete(JavaPlugin plugin) {
        if (this.status == WorldStatus.LOADED) {
            unload(plugin);
            // Unload was refused, so the folder is left alone while the world is still in use.
            if (this.status == WorldStatus.LOADED) return;
        }
        // The folder comes from the server world container and the name, e.g. container "." and
        // name "arena" give "./arena".
        File worldFolder = new File(Bukkit.getWorldContainer(), this.name);
        deleteDirectory(worldFolder);
        this.status = WorldStatus.DELETED;
    }

    private void deleteDirectory(File directoryToBeDeleted) {
        // listFiles returns null for a plain file, which goes straight to delete; children are
        // removed first because a non-empty directory cannot be deleted.
        File[] allContents = directoryToBeDeleted.listFiles();
        if (allContents != null) {
            for (File file : allContents) {
                deleteDirectory(file);
            }
        }
        directoryToBeDeleted.delete();
    }

    @Override
    public String toString() {
        return "CustomWorld{" +
                "name='" + name + '\'' +
                ", type=" + worldType +
                ", environment=" + environment +
                ", hardcore=" + hardcore +
                ", status=" + status +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CustomWorld that = (CustomWorld) o;
        // Equality uses only name and key, like hashCode; type, environment, hardcore flag and
        // status are ignored.
        return Objects.equals(name, that.name) && Objects.equals(key, that.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, key);
    }

    public String getName() {
        return name;
    }

    public WorldType getWorldType() {
        return worldType;
    }

    public World.Environment getEnvironment() {
        return environment;
    }

    public WorldStatus getStatus() {
        return status;
    }

    public NamespacedKey getKey() {
        return key;
    }

    public boolean isHardcore() {
        return hardcore;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBukkitWorld(World bukkitWorld) {
        this.bukkitWorld = bukkitWorld;
    }

    public void setHardcore(boolean hardcore) {
        this.hardcore = hardcore;
    }

    public void setEnvironment(World.Environment environment) {
        this.environment = environment;
    }

    public void setKey(NamespacedKey key) {
        this.key = key;
    }

    public void setStatus(WorldStatus status) {
        this.status = status;
    }

    public void setWorldType(WorldType worldType) {
        this.worldType = worldType;
    }
}
