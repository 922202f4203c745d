package de.melvirex.utilsAPI.bridges;

import static org.junit.jupiter.api.Assertions.*;

import de.melvirex.utilsAPI.UtilsAPI;
import de.melvirex.utilsAPI.bridges.vault.Chat;
import de.melvirex.utilsAPI.bridges.vault.Economy;
import de.melvirex.utilsAPI.bridges.vault.Permission;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInServer;

class VaultTest {

    private StandInServer server;
    private StandInPlayer alex;
    private StandInPlayer steve;

    @BeforeEach
    void start() {
        server = StandInServer.start(getClass().getClassLoader());
        alex = server.join("Alex");
        steve = server.join("Steve");
    }

    @Test
    void bridgeCreatesOnlyTheBridgesWhosePluginIsInstalled() {
        Bridge without = new Bridge(UtilsAPI.getInstance());
        assertNull(without.getChat());
        assertNull(without.getEconomy());
        assertNull(without.getPermission());
        assertNull(without.getPlaceholderAPIManager());
        assertNull(without.getWorldEditManager());
        assertNull(without.getWorldGuardManager());
        assertNotNull(without.getBungeeCord());
        assertEquals("", new Chat().getPlayerPrefix(alex));
        assertEquals(0, new Economy().currentBalance(alex));
        assertFalse(new Permission().addPermission(alex, "fly"));

        for (String plugin : List.of("Vault", "PlaceholderAPI", "WorldEdit", "WorldGuard")) server.install(plugin);
        Bridge with = new Bridge(UtilsAPI.getInstance());
        assertTrue(with.getChat().isEnabled() && with.getEconomy().isEnabled() && with.getPermission().isEnabled());
        assertTrue(with.getPlaceholderAPIManager().isPlaceholderAPIAvailable());
        assertNotNull(with.getWorldEditManager());
        assertNotNull(with.getWorldGuardManager());
        assertNotNull(with.getBungeeCord());
    }

    @Test
    void chatPrefixesSuffixesAndFormatting() {
        server.install("Vault");
        Chat chat = new Chat();
        assertTrue(chat.setPlayerPrefix(alex, "[VIP] "));
        chat.setPlayerSuffix(alex, " *");
        chat.setGroupPrefix("admin", "[Admin] ");
        chat.setGroupSuffix("admin", "!");

        assertEquals("[VIP] ", chat.getPlayerPrefix(alex));
        assertEquals(" *", chat.getOfflinePlayerSuffix("Alex"));
        assertEquals("[Admin] ", chat.getGroupPrefix("admin"));
        assertEquals("!", chat.getGroupSuffix("admin"));
        assertEquals("[VIP] Alex *", chat.getFormattedName(alex));
        assertEquals("[VIP] Alex: hallo", chat.formatChatMessage(alex, "hallo"));
    }

    @Test
    void economyMovesMoney() {
        server.install("Vault");
        Economy economy = new Economy();
        economy.addBalance(alex, 100);
        economy.removeBalance(alex, 30);
        assertEquals(70, economy.currentBalance(alex));
        economy.setBalance(steve, 20);

        assertFalse(economy.transferMoney(steve, alex, 50));
        assertEquals(List.of(20.0, 70.0), List.of(economy.currentBalance(steve), economy.currentBalance(alex)));
        assertTrue(economy.transferMoney(alex, steve, 50));
        assertEquals(List.of(70.0, 20.0), List.of(economy.currentBalance(steve), economy.currentBalance(alex)));

        economy.resetBalance(alex);
        assertEquals(0, economy.currentBalance(alex));
        economy.setBalance(alex, 1e9);
        assertFalse(economy.transferMoney(steve, alex, 50));
        assertEquals(70, economy.currentBalance(steve));
        economy.setBalance(alex, 5);
        server.join("Notch");
        assertEquals(List.of("Steve: " + economy.format(70), "Alex: " + economy.format(5)), economy.getTopBalances(2));
        assertEquals(75, economy.getTotalMoney());

        assertTrue(economy.createBank("gilde", alex));
        assertTrue(economy.bankDeposit("gilde", 40));
        assertTrue(economy.bankWithdraw("gilde", 15));
        assertEquals(25, economy.getBankBalance("gilde"));

        assertTrue(economy.setOfflinePlayerBalance("Herobrine", 12));
        assertEquals(12, economy.getOfflinePlayerBalance("Herobrine"));
    }

    @Test
    void permissionsAndGroups() {
        server.install("Vault");
        Permission permission = new Permission();
        assertTrue(permission.addPermission(alex, "utils.fly"));
        assertTrue(permission.hasPermission(alex, "utils.fly"));
        assertTrue(permission.hasPermission(alex, "world", "utils.fly"));
        assertTrue(permission.hasPermissionOffline("Alex", "utils.fly"));
        assertTrue(permission.removePermission(alex, "utils.fly"));
        assertFalse(permission.hasPermission(alex, "utils.fly"));
        assertTrue(permission.addPermission(steve, "world", "utils.build"));
        assertTrue(permission.hasPermission(steve, "utils.build"));

        assertTrue(permission.addGroup(alex, "admin"));
        assertTrue(permission.addGroup(alex, "builder"));
        assertEquals("admin", permission.getPrimaryGroup(alex));
        assertArrayEquals(new String[]{"admin", "builder"}, permission.getPlayerGroups(alex));
        assertTrue(permission.playerInGroup(alex, "builder"));
        assertTrue(permission.removeGroup(alex, "admin"));
        assertFalse(permission.playerInGroup(alex, "admin"));
        assertArrayEquals(new String[]{"admin", "builder"}, permission.getGroups());
        assertTrue(permission.groupExists("admin"));
        assertFalse(permission.groupExists("moderator"));
    }
}
