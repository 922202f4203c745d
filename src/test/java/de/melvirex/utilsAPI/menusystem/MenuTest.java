/*
 * Checks the menu system on a StandInServer that start rebuilds before each test. ShopMenu logs
 * its open, click and close callbacks, so the first test can prove that a menu receives only the
 * events on its own inventory, and in order. The layout helper draws what
 * InventoryBorder.addBorder lays as one text group per row. The border tests compare that text
 * with a fixed pattern for every BorderType, with fallbacks on small inventories, and with the
 * items each InventoryBorder constructor supplies.
 */
package de.melvirex.utilsAPI.menusystem;

import static org.junit.jupiter.api.Assertions.*;

import de.melvirex.utilsAPI.menusystem.InventoryBorder.BorderType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInServer;

class MenuTest {

    /**
     * Replaced before each test, then used to join players, fire events and make plain
     * inventories.
     */
    private StandInServer server;

    @BeforeEach
    void start() {
        server = StandInServer.start(getClass().getClassLoader());
    }

    /**
     * A three-row menu holding one diamond; each callback appends to events, so a test can check
     * which calls arrived and in what order.
     */
    static class ShopMenu extends Menu {
        final List<String> events = new ArrayList<>();

        ShopMenu(PlayerMenuUtility utility) {
            super(utility);
        }

        public String getTitle() {
            // The first test expects this to show as "§6Shop", so the '&' colour code must be
            // translated before the menu opens.
            return "&6Shop";
        }

        public int getRows() {
            return 3;
        }

        public void setItems() {
            // Slot 13 is row 1, column 4 counting from zero (1 * 9 + 4), the centre of the 3 by 9
            // grid.
            inventory.setItem(13, new ItemStack(Material.DIAMOND));
        }

        public void clickEvent(InventoryClickEvent event) {
            events.add("click " + event.getCurrentItem().getType());
        }

        public void openEvent(InventoryOpenEvent event) {
            events.add("open");
        }

        public void closeEvent(InventoryCloseEvent event) {
            events.add("close");
        }
    }

    @Test
    void menuOpensForItsOwnerAndGetsItsOwnEvents() {
        StandInPlayer player = server.join("Alex");
        ShopMenu menu = new ShopMenu(new PlayerMenuUtility(player));
        ShopMenu other = new ShopMenu(new PlayerMenuUtility(server.join("Steve")));

        menu.open();
        Inventory inventory = player.getOpenInventory().getTopInventory();
        assertSame(menu.getInventory(), inventory);
        assertEquals(27, inventory.getSize());
        assertEquals("§6Shop", player.getOpenInventory().getTitle());
        assertEquals(Material.DIAMOND, inventory.getItem(13).getType());

        server.callEvent(new InventoryClickEvent(inventory, inventory.getItem(13)));
        server.callEvent(new InventoryClickEvent(server.createInventory(null, 9, "Kiste"), new ItemStack(Material.STONE)));
        // Closing through the player must fire the close callback that ends the expected log.
        player.closeInventory();

        assertEquals(List.of("open", "click DIAMOND", "close"), menu.events);
        assertEquals(List.of(), other.events);
    }

    /**
     * Draws the inventory after addBorder as text. Each slot is one character: P, S or A for a
     * black, gray or white pane, and '.' for an empty slot. A space follows every ninth slot, and
     * trim drops the last one, so two empty rows give "......... .........". Any other material
     * makes marks.get return null, which the char conditional unboxes into a NullPointerException.
     */
    private String layout(BorderType type, int rows) {
        Inventory inventory = server.createInventory(null, rows * 9, "");
        new InventoryBorder().addBorder(type, inventory);
        Map<Material, Character> marks = Map.of(Material.BLACK_STAINED_GLASS_PANE, 'P',
                Material.GRAY_STAINED_GLASS_PANE, 'S', Material.WHITE_STAINED_GLASS_PANE, 'A');
        StringBuilder text = new StringBuilder();
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            // slot % 9 == 8 picks the last column, e.g. slots 8, 17 and 26.
            text.append(item == null ? '.' : marks.get(item.getType())).append(slot % 9 == 8 ? " " : "");
        }
        return text.toString().trim();
    }

    @Test
    void eachBorderTypeLaysItsPatternInSixRows() {
        // Two constants share this six-row pattern.
        String fancy = "PSSSASSSP P.......P P.......P A.......A P.......P PSSSASSSP";
        String[] expected = {
                "PPPPPPPPP P.......P P.......P P.......P P.......P PPPPPPPPP",
                "PPPPPPPPP PSSSSSSSP PS.....SP PS.....SP PSSSSSSSP PPPPPPPPP",
                "PPPPPPPPP ......... ......... ......... ......... PPPPPPPPP",
                "P.......P ......... ......... ......... ......... P.......P",
                "PSPSPSPSP P.......P S.......S P.......P S.......S PSPSPSPSP",
                "P.......P P.......P P.......P P.......P P.......P P.......P",
                fancy,
                "PPPPPPPPP ......... ......... ......... ......... .........",
                "......... ......... ......... ......... ......... PPPPPPPPP",
                "APPPPPPPA S.......S S.......S S.......S S.......S APPPPPPPA",
                "PSPSPSPSP S.......P P.......S S.......P P.......S SPSPSPSPS",
                "P.......P .S.....S. ......... ......... .S.....S. P.......P",
                "PPPPASSSS P.......S P.......S A.......A S.......P SSSSAPPPP",
                "....P.... ....P.... ....P.... PPPPAPPPP ....P.... ....P....",
                "P.......S .P.....S. ..P...S.. ...P.S... ....S.... ...S.P...",
                "......... .PPPPPPP. .P.....P. .P.....P. .PPPPPPP. .........",
                "PPPPPPPPP S.......P P.......S S.......P P.......S PPPPPPPPP",
                "PPPPPPPPP PSSSSSSSP PSAAAAASP PSAAAAASP PSSSSSSSP PPPPPPPPP",
                fancy,
                "PPPPPPPPP PPSPSPSPP PSPSPSPSP PPSPSPSPP PSPSPSPSP PPPPPPPPP"
        };
        for (BorderType type : BorderType.values()) assertEquals(expected[type.ordinal()], layout(type, 6), type.name());
    }

    @Test
    void bordersFallBackWhereTheInventoryIsTooSmall() {
        assertEquals(layout(BorderType.SINGLE_BORDER, 4), layout(BorderType.DOUBLE_BORDER, 4));
        assertEquals(layout(BorderType.DOUBLE_BORDER, 5), layout(BorderType.THREE_LAYER_BORDER, 5));
        assertEquals(layout(BorderType.FANCY_BORDER, 3), layout(BorderType.CIRCULAR_PATTERN, 3));
        String empty = "......... .........";
        assertEquals(empty, layout(BorderType.PLUS_SIGN, 2));
        assertEquals(empty, layout(BorderType.CROSS_PATTERN, 2));
        assertEquals(empty + " " + empty, layout(BorderType.FRAME_INSIDE, 4));
    }

    @Test
    void eachConstructorsItemsLandWhereTheyShould() {
        ItemStack accent = new ItemStack(Material.BREAD);
        List<InventoryBorder> borders = List.of(new InventoryBorder(Material.STONE, Material.DIAMOND),
                new InventoryBorder(Material.STONE, Material.DIAMOND, Material.BREAD),
                new InventoryBorder(new ItemStack(Material.STONE), new ItemStack(Material.DIAMOND), accent));
        List<Material> accents = List.of(Material.WHITE_STAINED_GLASS_PANE, Material.BREAD, Material.BREAD);
        for (int i = 0; i < 3; i++) {
            Inventory inventory = server.createInventory(null, 27, "");
            borders.get(i).addBorder(BorderType.MIXED_SINGLE_BORDER, inventory);
            assertEquals(List.of(accents.get(i), Material.STONE, Material.DIAMOND),
                    List.of(inventory.getItem(0).getType(), inventory.getItem(1).getType(), inventory.getItem(9).getType()));
            if (i < 2) assertEquals(" ", inventory.getItem(1).getItemMeta().getDisplayName());
            else assertSame(accent, inventory.getItem(8));
        }
    }
}
