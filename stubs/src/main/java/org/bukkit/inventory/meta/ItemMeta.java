// Stand-in for the Paper API: the data of an item beyond its type.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.components.EquippableComponent;
import org.bukkit.inventory.meta.components.FoodComponent;
import org.bukkit.persistence.PersistentDataContainer;

public interface ItemMeta extends Cloneable {
    String getDisplayName();

    void setDisplayName(String name);

    List<String> getLore();

    void setLore(List<String> lore);

    int getEnchantLevel(Enchantment enchantment);

    boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction);

    boolean isUnbreakable();

    void setUnbreakable(boolean unbreakable);

    boolean hasItemFlag(ItemFlag flag);

    void addItemFlags(ItemFlag... itemFlags);

    NamespacedKey getItemModel();

    void setItemModel(NamespacedKey itemModel);

    int getCustomModelData();

    void setCustomModelData(Integer data);

    FoodComponent getFood();

    void setFood(FoodComponent food);

    EquippableComponent getEquippable();

    void setEquippable(EquippableComponent equippable);

    boolean getEnchantmentGlintOverride();

    void setEnchantmentGlintOverride(Boolean override);

    boolean isHideTooltip();

    void setHideTooltip(boolean hideTooltip);

    PersistentDataContainer getPersistentDataContainer();

    ItemMeta clone();
}
