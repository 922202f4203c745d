// Stand-in for the Paper API: a player right-clicks an entity, once for each hand.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.util.Vector;

public class PlayerInteractAtEntityEvent extends PlayerEvent {
    private final Entity clickedEntity;
    private final EquipmentSlot hand;

    public PlayerInteractAtEntityEvent(Player who, Entity clickedEntity) {
        this(who, clickedEntity, null, EquipmentSlot.HAND);
    }

    /**
     * position is ignored; Paper keeps it for getClickedPosition.
     */
    public PlayerInteractAtEntityEvent(Player who, Entity clickedEntity, Vector position, EquipmentSlot hand) {
        super(who);
        this.clickedEntity = clickedEntity;
        this.hand = hand;
    }

    public Entity getRightClicked() {
        return clickedEntity;
    }

    public EquipmentSlot getHand() {
        return hand;
    }
}
