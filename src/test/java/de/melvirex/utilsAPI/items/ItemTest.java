package de.melvirex.utilsAPI.items;

import static org.junit.jupiter.api.Assertions.*;

import de.melvirex.utilsAPI.UtilsAPI;
import de.melvirex.utilsAPI.items.customitem.CustomItemEvents;
import de.melvirex.utilsAPI.items.customitem.CustomItemRegistry;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.components.EquippableComponent;
import org.bukkit.inventory.meta.components.FoodComponent;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInServer;

class ItemTest {

    private StandInServer server;

    @BeforeEach
    void start() {
        server = StandInServer.start(getClass().getClassLoader());
    }

    private NamespacedKey key(String name) {
        return new NamespacedKey(UtilsAPI.getInstance(), name);
    }

    @Test
    void builderAppliesEverySetting() {
        ItemMeta template = new ItemStack(Material.BREAD).getItemMeta();
        FoodComponent food = template.getFood();
        food.setNutrition(6);
        EquippableComponent equippable = template.getEquippable();
        equippable.setSlot(EquipmentSlot.HEAD);

        ItemStack item = new ItemBuilder(new ItemStack(Material.DIAMOND_SWORD))
                .displayName("&6Klinge &#00FF00grün").lore("&7Zeile", "<red>rot")
                .enchant(Enchantment.SHARPNESS, 7, true).unbreakable(true).itemFlags(ItemFlag.HIDE_ENCHANTS)
                .itemModel(key("blade")).customModelData(42).foodComponent(food).equippable(equippable)
                .glowing().hideToolTip()
                .persistentData(key("level"), 3).persistentData(key("soulbound"), true).persistentData(key("owner"), "Steve")
                .build();

        ItemMeta meta = item.getItemMeta();
        assertEquals("§6Klinge §x§0§0§f§f§0§0grün", meta.getDisplayName());
        assertEquals(List.of("§7Zeile", "§crot"), meta.getLore());
        assertEquals(7, meta.getEnchantLevel(Enchantment.SHARPNESS));
        assertTrue(meta.isUnbreakable() && meta.hasItemFlag(ItemFlag.HIDE_ENCHANTS));
        assertEquals(key("blade"), meta.getItemModel());
        assertEquals(42, meta.getCustomModelData());
        assertEquals(6, meta.getFood().getNutrition());
        assertEquals(EquipmentSlot.HEAD, meta.getEquippable().getSlot());
        assertTrue(meta.getEnchantmentGlintOverride() && meta.isHideTooltip());
        assertEquals(3, meta.getPersistentDataContainer().get(key("level"), PersistentDataType.INTEGER));
        assertEquals(true, meta.getPersistentDataContainer().get(key("soulbound"), PersistentDataType.BOOLEAN));
        assertEquals("Steve", meta.getPersistentDataContainer().get(key("owner"), PersistentDataType.STRING));
    }

    @Test
    void makeUniqueSetsTwoEqualItemsApart() {
        ItemStack first = new ItemBuilder(new ItemStack(Material.STONE)).displayName("Stein").build();
        ItemStack second = new ItemBuilder(new ItemStack(Material.STONE)).displayName("Stein").build();
        assertTrue(first.isSimilar(second));

        new ItemBuilder(first).makeUnique(key("id")).build();
        new ItemBuilder(second).makeUnique(key("id")).build();
        assertFalse(first.isSimilar(second));
    }

    @Test
    void customItemHandlerGetsEachEventOnlyForItsItem() {
        ItemStack wand = new ItemBuilder(new ItemStack(Material.DIAMOND)).displayName("&5Zauberstab").build();
        ItemStack heldWand = new ItemBuilder(new ItemStack(Material.DIAMOND)).displayName("&5Zauberstab").build();
        List<String> events = new ArrayList<>();
        new CustomItemRegistry().registerCustomItem(wand, new CustomItemEvents() {
            public void interactEvent(PlayerInteractEvent event) {
                events.add("interact");
            }

            public void interactAtEntityEvent(PlayerInteractAtEntityEvent event) {
                events.add("interactAtEntity");
            }

            public void hitEvent(EntityDamageByEntityEvent event) {
                events.add("hit");
            }

            public void damageEvent(EntityDamageByEntityEvent event) {
                events.add("damage");
            }

            public void inventoryClickEvent(InventoryClickEvent event) {
                events.add("click");
            }

            public void moveEvent(PlayerMoveEvent event) {
                events.add("move");
            }
        });
        StandInPlayer player = server.join("Alex");
        var zombie = server.getWorld("world").spawnEntity(player.getLocation(), EntityType.ZOMBIE);

        for (ItemStack item : List.of(new ItemStack(Material.STONE), new ItemStack(Material.AIR), heldWand)) {
            player.getEquipment().setItem(EquipmentSlot.HAND, item);
            server.callEvent(new PlayerInteractEvent(player, item));
            server.callEvent(new PlayerInteractAtEntityEvent(player, zombie));
            server.callEvent(new EntityDamageByEntityEvent(player, zombie));
            server.callEvent(new InventoryClickEvent(server.createInventory(null, 9, "Kiste"), item));
            server.callEvent(new PlayerMoveEvent(player));
        }
        server.callEvent(new PlayerInteractAtEntityEvent(player, zombie, null, EquipmentSlot.OFF_HAND));
        server.callEvent(new EntityDamageByEntityEvent(server.join("Steve"), player));

        assertEquals(List.of("interact", "interactAtEntity", "hit", "click", "move", "damage"), events);
    }
}
