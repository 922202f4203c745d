// Stand-in for the Paper API: what eating an item gives.
package org.bukkit.inventory.meta.components;

public interface FoodComponent {
    int getNutrition();

    void setNutrition(int nutrition);
}
