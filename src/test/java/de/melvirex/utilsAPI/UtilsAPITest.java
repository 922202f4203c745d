package de.melvirex.utilsAPI;

import static org.junit.jupiter.api.Assertions.*;

import de.melvirex.utilsAPI.colorsystem.ColorSystem;

import java.io.ByteArrayOutputStream;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.junit.jupiter.api.Test;

import standin.StandInServer;

class UtilsAPITest {

    @Test
    void serverLoadsAndEnablesUtilsAPI() {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
        Logger.getLogger("UtilsAPI").addHandler(handler);
        StandInServer server = StandInServer.start(getClass().getClassLoader());

        assertTrue(server.isPluginEnabled("UtilsAPI"));
        handler.flush();
        assertTrue(log.toString().contains("INFO: Enabling UtilsAPI v1.0"));
        assertSame(server.getPlugin("UtilsAPI"), UtilsAPI.getInstance());
        assertNotNull(UtilsAPI.getInstance().getColorSystem());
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
