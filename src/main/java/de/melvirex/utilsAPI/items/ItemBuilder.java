/*
 * Fluent wrapper that collects changes to an ItemStack's meta and writes them back in one step.
 * The constructor reads the meta once. Each setter edits that meta and returns the builder for
 * chaining, and build stores the meta on the same stack it was given. Display names and lore go
 * through the plugin's shared color system before being stored, and makeUnique uses the persistent
 * data setters to give each built stack a distinct tag.
 */
package de.melvirex.utilsAPI.items;

import de.melvirex.utilsAPI.UtilsAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.components.EquippableComponent;
import org.bukkit.inventory.meta.components.FoodComponent;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class ItemBuilder {

    private final ItemStack item;
    /**
     * Held across all setter calls; edits reach the item only when build writes this meta back.
     */
    private final ItemMeta meta;

    public ItemBuilder(ItemStack item) {
        this.item = item;
        this.meta = item.getItemMeta();
    }

    /**
     * Returns the very stack passed to the constructor, so the caller's ItemStack is changed in
     * place rather than a new one being made.
     */
    public ItemStack build() {
        this.item.setItemMeta(meta);
        return item;
    }

    public ItemBuilder displayName(String displayName) {
        // Text goes through convertCustomToMiniMessage first, then toPlainLegacy, and the
        // resulting legacy string is what gets stored as the name.
        meta.setDisplayName(UtilsAPI.getInstance().getColorSystem().toPlainLegacy(
                UtilsAPI.getInstance().getColorSystem().convertCustomToMiniMessage(displayName)));
        return this;
    }

    public ItemBuilder lore(String... lore) {
        // Copied into an ArrayList because List.of is immutable and the loop below replaces
        // entries by index; the whole lore is replaced, not appended to.
        List<String> loreList = new ArrayList<>(List.of(lore));
        for(int i = 0; i < loreList.size(); i++) {
            String newLine = UtilsAPI.getInstance().getColorSystem()
                    .toPlainLegacy(UtilsAPI.getInstance().getColorSystem()
                            .convertCustomToMiniMessage(loreList.get(i)));
            loreList.set(i, newLine);
        }
        meta.setLore(loreList);
        return this;
    }

    public ItemBuilder enchant(Enchantment enchantment, int level, boolean ignoreVanillaRules) {
        meta.addEnchant(enchantment, level, ignoreVanillaRules);
        return this;
    }

    public ItemBuilder unbreakable(boolean unbreakable) {
        meta.setUnbreakable(unbreakable);
        return this;
    }

    public ItemBuilder itemFlags(ItemFlag... itemFlag) {
        meta.addItemFlags(itemFlag);
        return this;
    }

    public ItemBuilder itemModel(NamespacedKey key) {
        meta.setItemModel(key);
        return this;
    }

    public ItemBuilder customModelData(int customModelData) {
        meta.setCustomModelData(customModelData);
        return this;
    }

    public ItemBuilder foodComponent(FoodComponent foodComponent) {
        meta.setFood(foodComponent);
        return this;
    }

    public ItemBuilder equippable(EquippableComponent equippableComponent) {
        meta.setEquippable(equippableComponent);
        return this;
    }

    public ItemBuilder glowing() {
        meta.setEnchantmentGlintOverride(true);
        return this;
    }

    public ItemBuilder hideToolTip() {
        meta.setHideTooltip(true);
        return this;
    }

    public ItemBuilder persistentData(NamespacedKey key, int value) {
        PersistentDataContainer container = meta.getPersistentDataContainer();
        // Writing the same key again overwrites the earlier value, even when another of the typed
        // overloads is used.
        container.set(key, PersistentDataType.INTEGER, value);
        return this;
    }

    public ItemBuilder persistentData(NamespacedKey key, boolean value) {
        PersistentDataContainer container = meta.getPersistentDataContainer();
        container.set(key, PersistentDataType.BOOLEAN, value);
        return this;
    }

    public ItemBuilder persistentData(NamespacedKey key, String value) {
        PersistentDataContainer container = meta.getPersistentDataContainer();
        container.set(key, PersistentDataType.STRING, value);
        return this;
    }

    public ItemBuilder makeUnique(NamespacedKey key) {
        // A fresh random UUID on each call, so two stacks built this way carry different values
        // and no longer match each other under isSimilar.
        return persistentData(key, UUID.randomUUID().toString());
    }
}
