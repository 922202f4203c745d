package de.melvirex.utilsAPI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.melvirex.utilsAPI.colorsystem.ColorSystem;
import de.melvirex.utilsAPI.items.customitem.CustomItemEvents;
import de.melvirex.utilsAPI.items.customitem.CustomItemRegistry;
import de.melvirex.utilsAPI.menusystem.Menu;
import de.melvirex.utilsAPI.menusystem.PlayerMenuUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInServer;

class UtilsAPITest {

    @Test
    void serverLoadsAndEnablesUtilsAPIWithBothListeners() {
        List<String> log = new ArrayList<>();
        Logger.getLogger("UtilsAPI").addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                log.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        StandInServer server = StandInServer.start(getClass().getClassLoader());

        assertTrue(server.isPluginEnabled("UtilsAPI"));
        assertTrue(log.contains("Enabling UtilsAPI v1.0"));
        assertSame(server.getPlugin("UtilsAPI"), UtilsAPI.getInstance());
        assertTrue(UtilsAPI.getInstance().getColorSystem() != null);

        StandInPlayer player = server.join("Steve");
        ItemStack wand = new ItemStack(Material.DIAMOND);
        List<String> reached = new ArrayList<>();
        new CustomItemRegistry().registerCustomItem(wand, new CustomItemEvents() {
            @Override
            public void moveEvent(PlayerMoveEvent event) {
                reached.add("custom item");
            }
        });
        player.setActiveItem(wand);
        server.callEvent(new PlayerMoveEvent(player));
        Menu menu = new Menu(new PlayerMenuUtility(player)) {
            public String getTitle() {
                return "Menu";
            }

            public int getRows() {
                return 1;
            }

            public void setItems() {
            }

            @Override
            public void openEvent(InventoryOpenEvent event) {
                reached.add("menu");
            }
        };
        menu.open();
        assertEquals(List.of("custom item", "menu"), reached);
    }

    @Test
    void colorCodesBecomeMiniMessageAndThenLegacyWithHexKept() {
        ColorSystem colors = new ColorSystem();
        String miniMessage = colors.convertCustomToMiniMessage("&aHi &#FF0000there");
        assertEquals("<green>Hi <#FF0000>there", miniMessage);
        assertEquals("§aHi §x§f§f§0§0§0§0there", colors.toPlainLegacy(miniMessage));
    }

    @Test
    void colorCodeRules() {
        ColorSystem colors = new ColorSystem();
        assertEquals("<dark_red><bold><italic>x<reset>y", colors.convertCustomToMiniMessage("&4&L&ox&ry"));
        assertEquals("<gold>already <red>mini", colors.convertCustomToMiniMessage("<gold>already &cmini"));
        assertEquals("&z & 5&", colors.convertCustomToMiniMessage("&z & 5&"));
        assertEquals("§l§nTitle", colors.toPlainLegacy("<bold><underlined>Title"));
    }
}
