// Stand-in host: an entity that keeps every setting made on it; Living adds health, attributes and equipment.
package standin;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Mob;
import org.bukkit.entity.Pose;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/**
 * Each setter stores its value and each getter returns it, with no world behind the entity, so
 * teleport always succeeds and only replaces the location. The UUID is random for each object.
 * Living adds health, a fixed pair of attributes and one equipment map that every getEquipment
 * view reads and writes. MobEntity adds nothing.
 */
public class StandInEntity implements Entity {
    private final UUID uniqueId = UUID.randomUUID();
    private final EntityType type;
    private final List<Entity> passengers = new ArrayList<>();
    private Location location;
    private String customName;
    private boolean customNameVisible;
    private boolean glowing;
    private boolean gravity = true;
    private boolean invisible;
    private boolean invulnerable;
    private boolean persistent;
    private Vector velocity = new Vector(0, 0, 0);
    private Pose pose = Pose.STANDING;
    private int fireTicks;

    public StandInEntity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    @Override
    public void setCustomName(String name) {
        this.customName = name;
    }

    @Override
    public String getCustomName() {
        return customName;
    }

    @Override
    public void setCustomNameVisible(boolean flag) {
        this.customNameVisible = flag;
    }

    @Override
    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    @Override
    public void setGlowing(boolean flag) {
        this.glowing = flag;
    }

    @Override
    public boolean isGlowing() {
        return glowing;
    }

    @Override
    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }

    @Override
    public boolean hasGravity() {
        return gravity;
    }

    @Override
    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    @Override
    public Vector getVelocity() {
        return velocity;
    }

    @Override
    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    @Override
    public boolean isInvisible() {
        return invisible;
    }

    @Override
    public void setInvulnerable(boolean flag) {
        this.invulnerable = flag;
    }

    @Override
    public boolean isInvulnerable() {
        return invulnerable;
    }

    @Override
    public void setPose(Pose pose) {
        this.pose = pose;
    }

    @Override
    public Pose getPose() {
        return pose;
    }

    @Override
    public boolean addPassenger(Entity passenger) {
        return passengers.add(passenger);
    }

    @Override
    public List<Entity> getPassengers() {
        return passengers;
    }

    @Override
    public void setFireTicks(int ticks) {
        this.fireTicks = ticks;
    }

    @Override
    public int getFireTicks() {
        return fireTicks;
    }

    @Override
    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    @Override
    public boolean isPersistent() {
        return persistent;
    }

    public static class Living extends StandInEntity implements LivingEntity {
        private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
        private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
        private double health = 20;
        private boolean ai = true;
        private boolean removeWhenFarAway = true;

        public Living(EntityType type, Location location) {
            super(type, location);
            // Only these two attributes exist here, so getAttribute gives null for any other. Each
            // value equals its base value, since no modifiers are kept, unlike a server, where
            // modifiers change getValue.
            attributes.put(Attribute.MAX_HEALTH, attribute(20));
            attributes.put(Attribute.MOVEMENT_SPEED, attribute(0.23));
        }

        private static AttributeInstance attribute(double base) {
            return new AttributeInstance() {
                private double value = base;

                @Override
                public double getBaseValue() {
                    return value;
                }

                @Override
                public void setBaseValue(double value) {
                    this.value = value;
                }

                @Override
                public double getValue() {
                    return value;
                }
            };
        }

        @Override
        public AttributeInstance getAttribute(Attribute attribute) {
            return attributes.get(attribute);
        }

        @Override
        public double getHealth() {
            return health;
        }

        // As on a server: health above the maximum is refused.
        @Override
        public void setHealth(double health) {
            double max = getAttribute(Attribute.MAX_HEALTH).getValue();
            if (health < 0 || health > max) throw new IllegalArgumentException("Health must be between 0 and " + max + ", but was " + health);
            this.health = health;
        }

        @Override
        public EntityEquipment getEquipment() {
            return new EntityEquipment() {
                @Override
                public void setItem(EquipmentSlot slot, ItemStack item) {
                    equipment.put(slot, item);
                }

                @Override
                public ItemStack getItem(EquipmentSlot slot) {
                    return equipment.getOrDefault(slot, new ItemStack(Material.AIR));
                }
            };
        }

        @Override
        public void setAI(boolean ai) {
            this.ai = ai;
        }

        @Override
        public boolean hasAI() {
            return ai;
        }

        @Override
        public void setRemoveWhenFarAway(boolean remove) {
            this.removeWhenFarAway = remove;
        }

        @Override
        public boolean getRemoveWhenFarAway() {
            return removeWhenFarAway;
        }
    }

    public static class MobEntity extends Living implements Mob {
        public MobEntity(EntityType type, Location location) {
            super(type, location);
        }
    }
}
