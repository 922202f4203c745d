package de.melvirex.utilsAPI.entities;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Mob;
import org.bukkit.entity.Pose;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Team;
import org.bukkit.util.Vector;

/**
 * Benutzerdefinierter Builder zum einfachen Erstellen und Konfigurieren von Bukkit-Entities in Java.
 * <p>
 * Nach der Erstellung kann eine Vielzahl von Eigenschaften und Verhaltensweisen konfiguriert
 * werden.
 */
public class EntityBuilder {
  private final Entity entity;

  // Konstruktor zum Erstellen einer neuen Entity an einem bestimmten Ort in der Welt.
  public EntityBuilder(EntityType type, World world, Location location) {
    // The entity is spawned immediately. Every builder call changes the live entity, and build
    // only returns it.
    entity = world.spawnEntity(location, type);
  }

  // Holt die aktuelle Entity, die konfiguriert wird.
  public Entity build() {
    return entity;
  }

  // MARK: Standard

  // Legt den benutzerdefinierten Namen der Entity fest.
  public EntityBuilder customName(String name) {
    entity.setCustomName(name);
    return this;
  }

  // Bestimmt, ob der benutzerdefinierte Name der Entity sichtbar ist.
  public EntityBuilder customNameVisible(boolean visible) {
    entity.setCustomNameVisible(visible);
    return this;
  }

  // MARK: Lebendigkeit

  // Legt die maximale Gesundheit der Entity fest und optional die aktuelle Gesundheit.
  public EntityBuilder setMaxHealth(double maxHealth, boolean healDirectly) {
    // Non-living entities are skipped without notice. The same holds for the other type-checked
    // setters.
    if (entity instanceof LivingEntity livingEntity) {
      // The maximum is raised before healing because Bukkit rejects a health value above the
      // current maximum.
      livingEntity.getAttribute(Attribute.MAX_HEALTH).setBaseValue(maxHealth);
      if (healDirectly) livingEntity.setHealth(maxHealth);
    }
    return this;
  }

  // Setzt die aktuelle Gesundheit der Entity.
  public EntityBuilder setHealth(double health) {
    // Health must lie between 0 and the entity's maximum health, otherwise Bukkit throws.
    if (entity instanceof LivingEntity livingEntity) livingEntity.setHealth(health);
    return this;
  }

  // Setzt das Ausrustungsstuck in einem bestimmten Slot.
  public EntityBuilder setEquipment(EquipmentSlot slot, ItemStack item) {
    if (entity instanceof LivingEntity livingEntity)
      livingEntity.getEquipment().setItem(slot, item);
    return this;
  }

  // MARK: Gemeinsam

  // Lässt die Entity leuchten.
  public EntityBuilder glowing(boolean glow) {
    entity.setGlowing(glow);
    return this;
  }

  // Fugt die Entity einem Team hinzu.
  public EntityBuilder team(Team team) {
    // Non-player entities join a team by their UUID string, not by name.
    team.addEntry(entity.getUniqueId().toString());
    return this;
  }

  // Legt fest, ob die Entity Schwerkraft unterliegt.
  public EntityBuilder gravity(boolean gravity) {
    entity.setGravity(gravity);
    return this;
  }

  // Bestimmt, ob die Entity AI aktiviert ist.
  public EntityBuilder ai(boolean ai) {
    // Only Mob subtypes have AI control. Other entities ignore this call.
    if (entity instanceof Mob mob) mob.setAI(ai);
    return this;
  }

  // Setzt einen vorhandenen Velocity-Vektor der Entity.
  public EntityBuilder velocity(Vector vector) {
    entity.setVelocity(vector);
    return this;
  }

  // Macht die Entity unsichtbar.
  public EntityBuilder invisible(boolean invisible) {
    entity.setInvisible(invisible);
    return this;
  }

  // Bestimmt, ob die Entity unverwundbar ist.
  public EntityBuilder immortal(boolean immortal) {
    entity.setInvulnerable(immortal);
    return this;
  }

  // Setzt die Pose der Entity (falls unterstutzt).
  public EntityBuilder pose(Pose pose) {
    entity.setPose(pose);
    return this;
  }

  // Setzt einen bestimmten Attribut-Wert (nur fur LivingEntities).
  public EntityBuilder setAttribute(Attribute attribute, double value) {
    if (entity instanceof LivingEntity livingEntity) {
      // Attributes the entity type does not have return null and are skipped.
      if (livingEntity.getAttribute(attribute) != null)
        livingEntity.getAttribute(attribute).setBaseValue(value);
    }
    return this;
  }

  // Bestimmt, ob die Entity entfernt wird, wenn sie weit entfernt ist.
  public EntityBuilder removeWhenFarAway(boolean remove) {
    if (entity instanceof Mob mob) mob.setRemoveWhenFarAway(remove);
    return this;
  }

  // Fügt eine andere Entity als Passagier dieser Entity hinzu.

  /**
   * Fügt der Entity einen Passagier hinzu.
   *
   * @param passenger die Entity, die als Passagier gesetzt werden soll.
   * @return der EntityBuilder für Methoden-Kettenbildung.
   */
  public EntityBuilder setPassenger(Entity passenger) {
    // Existing passengers are kept. This adds one and does not replace any.
    entity.addPassenger(passenger);
    return this;
  }

  // Beeinflusst die Position und Orientierung der Entity.

  /**
   * Teleportiert die Entity an die angegebene Position.
   *
   * @param location Die Ziel-Position nach dem Teleport.
   * @return Der {@link EntityBuilder} zur Methoden-Kettenbildung.
   */
  public EntityBuilder teleport(Location location) {
    // The teleport result is ignored, so a refused teleport goes unnoticed.
    entity.teleport(location);
    return this;
  }

  // Bestimmt, wie lange die Entity in Flammen stehen soll (in Ticks).

  /**
   * Setzt die Brenndauer der Entity in Ticks.
   *
   * @param ticks Brenndauer in Ticks.
   * @return Der {@link EntityBuilder} zur Methoden-Kettenbildung.
   */
  public EntityBuilder fireTicks(int ticks) {
    entity.setFireTicks(ticks);
    return this;
  }

  // Setzt, ob die Entity beim Neuladen der Welt bestehen bleibt.

  /**
   * Bestimmt, ob die Entity persistent sein soll.
   *
   * @param persistent Wenn {@code true}, bleibt die Entity beim Neuladen der Welt.
   * @return Der {@link EntityBuilder} zur Methoden-Kettenbildung.
   */
  public EntityBuilder persistent(boolean persistent) {
    entity.setPersistent(persistent);
    return this;
  }
}
