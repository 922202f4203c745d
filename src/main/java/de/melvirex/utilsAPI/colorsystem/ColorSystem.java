/*
 * Turns chat text written with & codes into MiniMessage markup, and turns MiniMessage into §-coded
 * legacy text. The conversion walks the code matches in order and carries whether the previous
 * code was a format. A colour that follows a format therefore first emits <reset>.
 */
package de.melvirex.utilsAPI.colorsystem;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    // Ein &-Code oder eine Hex-Farbe &#RRGGBB
    private static final Pattern CODE_PATTERN = Pattern.compile("&(#[0-9a-fA-F]{6}|[0-9a-fk-orA-FK-OR])");

    // Legacy-Serializer mit §-Zeichen, der Hex-Farben im §x-Format behält
    private final LegacyComponentSerializer legacySerializer = LegacyComponentSerializer.builder()
            .character(LegacyComponentSerializer.SECTION_CHAR)
            .hexColors()
            .useUnusualXRepeatedCharacterHexFormat()
            .build();

    // Wandelt &-Codes und &#RRGGBB in MiniMessage-Tags um, vorhandenes MiniMessage bleibt erhalten
    public String convertCustomToMiniMessage(String text) {
        Matcher matcher = CODE_PATTERN.matcher(text);
        StringBuilder result = new StringBuilder();
        boolean formatted = false;
        while (matcher.find()) {
            String code = matcher.group(1);
            // A hex match keeps its '#', giving a tag such as "<#A0B1C2>". A single code is
            // lowercased first because CODES has only lowercase keys, so "&C" maps to red.
            String tag = code.length() > 1 ? code : CODES.get(Character.toLowerCase(code.charAt(0)));
            // Only k to o, in either case, count as formats. A hex code starts with '#', so it
            // counts as a colour.
            boolean format = "klmnoKLMNO".indexOf(code.charAt(0)) >= 0;
            // Eine Farbe beendet die Formatierungen davor (&k - &o)
            String reset = formatted && !format && !tag.equals("reset") ? "<reset>" : "";
            // quoteReplacement keeps any $ or backslash in the replacement from being read as a
            // group reference.
            matcher.appendReplacement(result, Matcher.quoteReplacement(reset + "<" + tag + ">"));
            formatted = format;
        }
        // appendTail adds the text after the last code, so text with no code comes back unchanged.
        return matcher.appendTail(result).toString();
    }

    // Wandelt MiniMessage-Text in einen §-codierten Legacy-String um
    public String toPlainLegacy(String miniMessage) {
        return legacySerializer.serialize(MiniMessage.miniMessage().deserialize(miniMessage));
    }
}
