// Stand-in host: item meta that keeps every value set on it, and its persistent data.
package standin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.components.EquippableComponent;
import org.bukkit.inventory.meta.components.FoodComponent;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

/**
 * Keeps every setting and persistent value in one map, and equals, hashCode and clone all work on
 * that map. The meta is its own persistent data container, so clone copies that data too. Setting
 * null removes a key.
 */
public class StandInItemMeta implements ItemMeta, PersistentDataContainer {
    // Every value under its own key: names for the plain ones, the enchantment, flag or namespaced key itself for the others.
    private HashMap<Object, Object> values = new HashMap<>();

    private Object value(Object key, Object defaultValue) {
        return values.getOrDefault(key, defaultValue);
    }

    private void put(Object key, Object value) {
        if (value == null) values.remove(key);
        else values.put(key, value);
    }

    @Override
    public String getDisplayName() {
        return (String) value("name", null);
    }

    @Override
    public void setDisplayName(String name) {
        put("name", name);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<String> getLore() {
        return (List<String>) value("lore", null);
    }

    @Override
    public void setLore(List<String> lore) {
        put("lore", lore == null ? null : List.copyOf(lore));
    }

    @Override
    public int getEnchantLevel(Enchantment enchantment) {
        return (int) value(enchantment, 0);
    }

    @Override
    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        // ignoreLevelRestriction is ignored here, so any level is stored. Bukkit refuses a level
        // outside the enchantment's range unless that flag is true.
        return !Integer.valueOf(level).equals(values.put(enchantment, level));
    }

    @Override
    public boolean isUnbreakable() {
        return (boolean) value("unbreakable", false);
    }

    @Override
    public void setUnbreakable(boolean unbreakable) {
        put("unbreakable", unbreakable);
    }

    @Override
    public boolean hasItemFlag(ItemFlag flag) {
        return values.containsKey(flag);
    }

    @Override
    public void addItemFlags(ItemFlag... itemFlags) {
        for (ItemFlag flag : itemFlags) put(flag, true);
    }

    @Override
    public NamespacedKey getItemModel() {
        return (NamespacedKey) value("itemModel", null);
    }

    @Override
    public void setItemModel(NamespacedKey itemModel) {
        put("itemModel", itemModel);
    }

    @Override
    public int getCustomModelData() {
        // An unset value gives 0 here, where Bukkit throws IllegalStateException until custom
        // model data is set.
        return (int) value("customModelData", 0);
    }

    @Override
    public void setCustomModelData(Integer data) {
        put("customModelData", data);
    }

    @Override
    public FoodComponent getFood() {
        return (FoodComponent) value("food", new Component());
    }

    @Override
    public void setFood(FoodComponent food) {
        put("food", food);
    }

    @Override
    public EquippableComponent getEquippable() {
        return (EquippableComponent) value("equippable", new Component());
    }

    @Override
    public void setEquippable(EquippableComponent equippable) {
        put("equippable", equippable);
    }

    @Override
    public boolean getEnchantmentGlintOverride() {
        return (boolean) value("glint", false);
    }

    @Override
    public void setEnchantmentGlintOverride(Boolean override) {
        put("glint", override);
    }

    @Override
    public boolean isHideTooltip() {
        return (boolean) value("hideTooltip", false);
    }

    @Override
    public void setHideTooltip(boolean hideTooltip) {
        put("hideTooltip", hideTooltip);
    }

    @Override
    public PersistentDataContainer getPersistentDataContainer() {
        return this;
    }

    @Override
    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) {
        // The type is ignored and a null value removes the key, where Bukkit rejects a null value.
        put(key, value);
    }

    @Override
    public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) {
        return type.getComplexType().cast(values.get(key));
    }

    @Override
    @SuppressWarnings("unchecked")
    public StandInItemMeta clone() {
        StandInItemMeta copy = new StandInItemMeta();
        copy.values = (HashMap<Object, Object>) values.clone();
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StandInItemMeta meta && values.equals(meta.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    // The food and equippable components of an item.
    static class Component implements FoodComponent, EquippableComponent {
        private int nutrition;
        private EquipmentSlot slot = EquipmentSlot.HAND;

        @Override
        public int getNutrition() {
            return nutrition;
        }

        @Override
        public void setNutrition(int nutrition) {
            this.nutrition = nutrition;
        }

        @Override
        public EquipmentSlot getSlot() {
            return slot;
        }

        @Override
        public void setSlot(EquipmentSlot slot) {
            this.slot = slot;
        }
    }
}
