package de.melvirex.utilsAPI.colorsystem;

import java.util.Map;

import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

public class ColorSystem {

    // Minecraft-Farbcodes (&0 - &f, &k - &o, &r) und ihre MiniMessage-Tags
    private static final Map<Character, String> CODES = Map.ofEntries(
            Map.entry('0', "black"), Map.entry('1', "dark_blue"), Map.entry('2', "dark_green"),
            Map.entry('3', "dark_aqua"), Map.entry('4', "dark_red"), Map.entry('5', "dark_purple"),
            Map.entry('6', "gold"), Map.entry('7', "gray"), Map.entry('8', "dark_gray"),
            Map.entry('9', "blue"), Map.entry('a', "green"), Map.entry('b', "aqua"),
            Map.entry('c', "red"), Map.entry('d', "light_purple"), Map.entry('e', "yellow"),
            Map.entry('f', "white"), Map.entry('k', "obfuscated"), Map.entry('l', "bold"),
            Map.entry('m', "strikethrough"), Map.entry('n', "underlined"), Map.entry('o', "italic"),
            Map.entry('r', "reset"));

    // Legacy-Serializer mit §-Zeichen, der Hex-Farben im §x-Format behält
    private final LegacyComponentSerializer legacySerializer = LegacyComponentSerializer.builder()
            .character(LegacyComponentSerializer.SECTION_CHAR)
            .hexColors()
            .useUnusualXRepeatedCharacterHexFormat()
            .build();

    // Wandelt &-Codes und &#RRGGBB in MiniMessage-Tags um, vorhandenes MiniMessage bleibt erhalten
    public String convertCustomToMiniMessage(String text) {
        String converted = text.replaceAll("&#([0-9a-fA-F]{6})", "<#$1>");
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < converted.length(); i++) {
            char c = converted.charAt(i);
            String tag = c == '&' && i + 1 < converted.length() ? CODES.get(Character.toLowerCase(converted.charAt(i + 1))) : null;
            if (tag != null) {
                result.append('<').append(tag).append('>');
                i++;
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

    // Wandelt MiniMessage-Text in einen §-codierten Legacy-String um
    public String toPlainLegacy(String miniMessage) {
        return legacySerializer.serialize(MiniMessage.miniMessage().deserialize(miniMessage));
    }
}
