package de.melvirex.utilsAPI.menusystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import de.melvirex.utilsAPI.menusystem.InventoryBorder.BorderType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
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

    private StandInServer server;

    @BeforeEach
    void start() {
        server = StandInServer.start(getClass().getClassLoader());
    }

    static class ShopMenu extends Menu {
        final List<String> events = new ArrayList<>();

        ShopMenu(PlayerMenuUtility utility) {
            super(utility);
        }

        public String getTitle() {
            return "&6Shop";
        }

        public int getRows() {
            return 3;
        }

        public void setItems() {
            new InventoryBorder().addBorder(BorderType.SINGLE_BORDER, inventory);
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
        assertEquals(Material.BLACK_STAINED_GLASS_PANE, inventory.getItem(9).getType());

        server.callEvent(new InventoryClickEvent(inventory, inventory.getItem(13)));
        server.callEvent(new InventoryClickEvent(server.createInventory(null, 9, "Kiste"), new ItemStack(Material.STONE)));
        player.closeInventory();

        assertEquals(List.of("open", "click DIAMOND", "close"), menu.events);
        assertEquals(List.of(), other.events);
    }

    private String layout(BorderType type, int rows) {
        Inventory inventory = server.createInventory(null, rows * 9, "");
        new InventoryBorder().addBorder(type, inventory);
        Map<Material, Character> marks = Map.of(Material.BLACK_STAINED_GLASS_PANE, 'P',
                Material.GRAY_STAINED_GLASS_PANE, 'S', Material.WHITE_STAINED_GLASS_PANE, 'A');
        StringBuilder text = new StringBuilder();
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            text.append(item == null ? '.' : marks.get(item.getType())).append(slot % 9 == 8 ? "\n" : "");
        }
        return text.toString();
    }

    @Test
    void eachBorderTypeLaysItsPatternInSixRows() {
        String single = "PPPPPPPPP\nP.......P\nP.......P\nP.......P\nP.......P\nPPPPPPPPP\n";
        String twoLayers = "PPPPPPPPP\nPSSSSSSSP\nPS.....SP\nPS.....SP\nPSSSSSSSP\nPPPPPPPPP\n";
        String fancy = "PSSSASSSP\nP.......P\nP.......P\nA.......A\nP.......P\nPSSSASSSP\n";
        Map<BorderType, String> expected = new LinkedHashMap<>();
        expected.put(BorderType.SINGLE_BORDER, single);
        expected.put(BorderType.DOUBLE_BORDER, twoLayers);
        expected.put(BorderType.TWO_LINES_BORDER, "PPPPPPPPP\n.........\n.........\n.........\n.........\nPPPPPPPPP\n");
        expected.put(BorderType.CORNERS_ONLY, "P.......P\n.........\n.........\n.........\n.........\nP.......P\n");
        expected.put(BorderType.CHECKERED_BORDER, "PSPSPSPSP\nP.......P\nS.......S\nP.......P\nS.......S\nPSPSPSPSP\n");
        expected.put(BorderType.SIDES_ONLY, "P.......P\nP.......P\nP.......P\nP.......P\nP.......P\nP.......P\n");
        expected.put(BorderType.FANCY_BORDER, fancy);
        expected.put(BorderType.TOP_ONLY, "PPPPPPPPP\n.........\n.........\n.........\n.........\n.........\n");
        expected.put(BorderType.BOTTOM_ONLY, ".........\n.........\n.........\n.........\n.........\nPPPPPPPPP\n");
        expected.put(BorderType.MIXED_SINGLE_BORDER, "APPPPPPPA\nS.......S\nS.......S\nS.......S\nS.......S\nAPPPPPPPA\n");
        expected.put(BorderType.ZIGZAG_BORDER, "PSPSPSPSP\nS.......P\nP.......S\nS.......P\nP.......S\nSPSPSPSPS\n");
        expected.put(BorderType.DIAGONAL_CORNERS, "P.......P\n.S.....S.\n.........\n.........\n.S.....S.\nP.......P\n");
        expected.put(BorderType.GRADIENT_BORDER, "PPPPASSSS\nP.......S\nP.......S\nA.......A\nS.......P\nSSSSAPPPP\n");
        expected.put(BorderType.PLUS_SIGN, "....P....\n....P....\n....P....\nPPPPAPPPP\n....P....\n....P....\n");
        expected.put(BorderType.CROSS_PATTERN, "P.......S\n.P.....S.\n..P...S..\n...P.S...\n....S....\n...S.P...\n");
        expected.put(BorderType.FRAME_INSIDE, ".........\n.PPPPPPP.\n.P.....P.\n.P.....P.\n.PPPPPPP.\n.........\n");
        expected.put(BorderType.ALTERNATING_SIDES, "PPPPPPPPP\nS.......P\nP.......S\nS.......P\nP.......S\nPPPPPPPPP\n");
        expected.put(BorderType.THREE_LAYER_BORDER, twoLayers);
        expected.put(BorderType.CIRCULAR_PATTERN, fancy);
        expected.put(BorderType.CHECKERBOARD_FILL, "PPPPPPPPP\nPPSPSPSPP\nPSPSPSPSP\nPPSPSPSPP\nPSPSPSPSP\nPPPPPPPPP\n");

        for (BorderType type : BorderType.values()) assertEquals(expected.get(type), layout(type, 6), type.name());
    }

    @Test
    void bordersFallBackWhereTheInventoryIsTooSmall() {
        assertEquals(layout(BorderType.SINGLE_BORDER, 4), layout(BorderType.DOUBLE_BORDER, 4));
        assertEquals(layout(BorderType.DOUBLE_BORDER, 5), layout(BorderType.THREE_LAYER_BORDER, 5));
        assertEquals(layout(BorderType.FANCY_BORDER, 3), layout(BorderType.CIRCULAR_PATTERN, 3));
        String empty = ".........\n.........\n";
        assertEquals(empty, layout(BorderType.PLUS_SIGN, 2));
        assertEquals(empty, layout(BorderType.CROSS_PATTERN, 2));
        assertEquals(empty + empty, layout(BorderType.FRAME_INSIDE, 4));
    }

    @Test
    void eachConstructorsItemsLandWhereTheyShould() {
        ItemStack primary = new ItemStack(Material.STONE);
        ItemStack secondary = new ItemStack(Material.DIAMOND);
        ItemStack accent = new ItemStack(Material.BREAD);
        List<InventoryBorder> borders = List.of(
                new InventoryBorder(Material.STONE, Material.DIAMOND),
                new InventoryBorder(Material.STONE, Material.DIAMOND, Material.BREAD),
                new InventoryBorder(primary, secondary, accent));
        List<Material> accents = List.of(Material.WHITE_STAINED_GLASS_PANE, Material.BREAD, Material.BREAD);
        for (int i = 0; i < borders.size(); i++) {
            Inventory inventory = server.createInventory(null, 27, "");
            borders.get(i).addBorder(BorderType.MIXED_SINGLE_BORDER, inventory);
            if (i < 2) assertEquals(" ", inventory.getItem(1).getItemMeta().getDisplayName());
            assertEquals(List.of(accents.get(i), Material.STONE, Material.DIAMOND),
                    List.of(inventory.getItem(0).getType(), inventory.getItem(1).getType(), inventory.getItem(9).getType()));
        }
        Inventory inventory = server.createInventory(null, 9, "");
        new InventoryBorder(primary, secondary, accent).addBorder(BorderType.TOP_ONLY, inventory);
        assertSame(primary, inventory.getItem(4));
    }
}
