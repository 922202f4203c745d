package de.melvirex.utilsAPI.bridges;

import static org.junit.jupiter.api.Assertions.*;

import de.melvirex.utilsAPI.UtilsAPI;
import de.melvirex.utilsAPI.bridges.placeholderapi.PlaceholderAPIManager;

import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

class PlaceholderTest {

    private static final String TEXT = "%utilsapi_name% %UtilsAPI_seen% %utilsapi_motd% %other_x%";

    private StandInServer server;
    private Player alex;
    private OfflinePlayer ghost;

    @BeforeEach
    void start() {
        server = StandInServer.start(getClass().getClassLoader());
        alex = server.join("Alex");
        ghost = server.getOfflinePlayer("Ghost");
    }

    private PlaceholderAPIManager manager() {
        return new PlaceholderAPIManager(UtilsAPI.getInstance())
                .registerPlayerPlaceholder("name", player -> player.getName().toUpperCase())
                .registerOfflinePlaceholder("seen", player -> "offline:" + player.getName())
                .registerGlobalPlaceholder("motd", nothing -> "Willkommen");
    }

    @Test
    void placeholdersResolveThroughPlaceholderAPIUntilUnregistered() {
        server.install("PlaceholderAPI");
        PlaceholderAPIManager manager = manager();

        assertEquals("ALEX offline:Alex Willkommen %other_x%", manager.setPlaceholders(alex, TEXT));
        assertEquals("%utilsapi_name% offline:Ghost Willkommen", manager.setPlaceholders(ghost, "%utilsapi_name% %utilsapi_seen% %utilsapi_motd%"));
        assertEquals("ALEX", PlaceholderAPI.setPlaceholders(alex, "%utilsapi_name%"));

        manager.unregister();
        assertEquals("%utilsapi_name%", PlaceholderAPI.setPlaceholders(alex, "%utilsapi_name%"));
    }

    @Test
    void ownParsingWithoutPlaceholderAPI() {
        PlaceholderAPIManager manager = manager();

        assertEquals("ALEX offline:Alex Willkommen %other_x%", manager.setPlaceholders(alex, TEXT));
        assertEquals(" offline:Ghost", manager.setPlaceholders(ghost, "%utilsapi_name% %utilsapi_seen%"));
        assertEquals("", manager.setPlaceholders(alex, null));
    }

    @Test
    void registeredPlaceholdersAreListedOnceWithThePluginPrefix() {
        PlaceholderAPIManager manager = manager().registerOfflinePlaceholder("name", player -> "?");
        List<String> registered = manager.getRegisteredPlaceholders();
        assertEquals(3, registered.size());
        assertEquals(List.of("utilsapi_motd", "utilsapi_name", "utilsapi_seen"), registered.stream().sorted().toList());
    }
}
