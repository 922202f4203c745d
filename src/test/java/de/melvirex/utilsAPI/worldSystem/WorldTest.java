/*
 * Checks WorldManager and CustomWorld against a StandInServer started before each test. The first
 * test follows one world from creation to removal. Creation must make its folder, register it with
 * the requested type, environment and hardcore flag, and mark it LOADED; removal must delete the
 * folder, unregister it and mark it DELETED. The second test covers lookups, loading an already
 * loaded world, deleting "world" after a player joins, and loading a deleted world.
 */
package de.melvirex.utilsAPI.worldSystem;

import static org.junit.jupiter.api.Assertions.*;

import de.melvirex.utilsAPI.UtilsAPI;
import de.melvirex.utilsAPI.worldSystem.CustomWorld.WorldStatus;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.WorldType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

class WorldTest {

    private WorldManager manager;

    @BeforeEach
    void start() {
        // The returned server is not kept; later code reaches it through Bukkit, and loadingRules
        // casts it back to StandInServer.
        StandInServer.start(getClass().getClassLoader());
        manager = new WorldManager(UtilsAPI.getInstance());
    }

    @Test
    void createFindAndRemoveAWorld() {
        CustomWorld arena = manager.createWorld("arena", WorldType.FLAT, World.Environment.NETHER, true);
        File folder = new File(Bukkit.getWorldContainer(), "arena");
        World world = Bukkit.getWorld("arena");

        assertTrue(folder.isDirectory());
        assertTrue(manager.getAllWorlds().contains(world));
        assertEquals(WorldType.FLAT, world.getWorldType());
        assertEquals(World.Environment.NETHER, world.getEnvironment());
        assertTrue(world.isHardcore());
        assertSame(world, manager.getWorld("arena"));
        assertEquals(WorldStatus.LOADED, arena.getStatus());

        manager.removeWorld(arena);
        assertFalse(folder.exists());
        assertEquals(WorldStatus.DELETED, arena.getStatus());
        assertFalse(manager.getAllWorlds().contains(world));
        assertNull(Bukkit.getWorld("arena"));
    }

    @Test
    void loadingRules() {
        World lobby = manager.getWorld("lobby");
        assertSame(lobby, Bukkit.getWorld("lobby"));
        assertEquals(WorldType.NORMAL, lobby.getWorldType());
        assertEquals(World.Environment.NORMAL, lobby.getEnvironment());

        CustomWorld custom = new CustomWorld(lobby);
        // Calling load on a world that is already loaded must return that same World object.
        assertSame(lobby, custom.load());
        ((StandInServer) Bukkit.getServer()).join("Alex");
        // After a player has joined, calling delete on "world" must leave its status LOADED.
        CustomWorld main = new CustomWorld(Bukkit.getWorld("world"));
        main.delete(UtilsAPI.getInstance());
        assertEquals(WorldStatus.LOADED, main.getStatus());

        // Built from a key and settings without being loaded; once deleted, load must throw
        // IllegalStateException, and Bukkit must not know the world.
        CustomWorld unloaded = new CustomWorld(new NamespacedKey("test", "gone"), "gone", WorldType.NORMAL, World.Environment.NORMAL, false);
        unloaded.unload(UtilsAPI.getInstance());
        assertEquals(WorldStatus.UNLOADED, unloaded.getStatus());
        unloaded.delete(UtilsAPI.getInstance());
        assertThrows(IllegalStateException.class, unloaded::load);
        assertNull(Bukkit.getWorld("gone"));
    }
}
