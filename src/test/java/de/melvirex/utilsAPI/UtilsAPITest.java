package de.melvirex.utilsAPI;

import static org.junit.jupiter.api.Assertions.*;

import de.melvirex.utilsAPI.colorsystem.ColorSystem;
import de.melvirex.utilsAPI.items.customitem.CustomItemEvents;
import de.melvirex.utilsAPI.items.customitem.CustomItemRegistry;
import de.melvirex.utilsAPI.menusystem.Menu;
import de.melvirex.utilsAPI.menusystem.PlayerMenuUtility;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInServer;

class UtilsAPITest {

    @Test
    void serverLoadsAndEnablesUtilsAPIWithBothListeners() {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
        Logger.getLogger("UtilsAPI").addHandler(handler);
        StandInServer server = StandInServer.start(getClass().getClassLoader());

        assertTrue(server.isPluginEnabled("UtilsAPI"));
        handler.flush();
        assertTrue(log.toString().contains("INFO: Enabling UtilsAPI v1.0"));
        assertSame(server.getPlugin("UtilsAPI"), UtilsAPI.getInstance());
        assertNotNull(UtilsAPI.getInstance().getColorSystem());

        StandInPlayer steve = server.join("Steve");
        List<String> reached = new ArrayList<>();
        new CustomItemRegistry().registerCustomItem(new ItemStack(Material.BREAD), new CustomItemEvents() {
            public void moveEvent(PlayerMoveEvent event) {
                reached.add("item");
            }
        });
        new Menu(new PlayerMenuUtility(steve)) {
            public String getTitle() {
                return "";
            }

            public int getRows() {
                return 1;
            }

            public void setItems() {
                reached.add("menu");
            }

            public void clickEvent(InventoryClickEvent event) {
                reached.add("click");
            }
        }.open();
        steve.getEquipment().setItem(EquipmentSlot.HAND, new ItemStack(Material.BREAD));
        server.callEvent(new PlayerMoveEvent(steve));
        server.callEvent(new InventoryClickEvent(steve.getOpenInventory().getTopInventory(), null));
        assertEquals(List.of("menu", "item", "click"), reached);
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
        assertEquals("§6§lShop §7info", colors.toPlainLegacy(colors.convertCustomToMiniMessage("&6&lShop &7info")));
    }
}
