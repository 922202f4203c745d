package de.melvirex.utilsAPI.entities;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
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
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

class EntityBuilderTest {

    private StandInServer server;
    private World world;

    @BeforeEach
    void start() {
        server = StandInServer.start(getClass().getClassLoader());
        world = server.getWorld("world");
    }

    @Test
    void livingEntityGetsEverySetting() {
        Team team = server.createTeam();
        Entity passenger = world.spawnEntity(new Location(world, 0, 64, 0), EntityType.PIG);
        Location target = new Location(world, 10, 70, -5);
        Vector velocity = new Vector(0, 1, 0);
        ItemStack helmet = new ItemStack(Material.DIAMOND);

        Entity built = new EntityBuilder(EntityType.ZOMBIE, world, new Location(world, 1, 64, 1))
                .customName("Bob").customNameVisible(true).setMaxHealth(40, true).setEquipment(EquipmentSlot.HEAD, helmet)
                .glowing(true).team(team).gravity(false).ai(false).velocity(velocity).invisible(true).immortal(true)
                .pose(Pose.SNEAKING).setAttribute(Attribute.MOVEMENT_SPEED, 0.4).removeWhenFarAway(false)
                .setPassenger(passenger).teleport(target).fireTicks(80).persistent(true).build();

        Mob zombie = assertInstanceOf(Mob.class, built);
        assertEquals(EntityType.ZOMBIE, zombie.getType());
        assertEquals("Bob", zombie.getCustomName());
        assertTrue(zombie.isCustomNameVisible() && zombie.isGlowing() && zombie.isInvisible() && zombie.isInvulnerable());
        assertEquals(40, zombie.getAttribute(Attribute.MAX_HEALTH).getBaseValue());
        assertEquals(40, zombie.getHealth());
        assertSame(helmet, zombie.getEquipment().getItem(EquipmentSlot.HEAD));
        assertTrue(team.hasEntry(zombie.getUniqueId().toString()));
        assertFalse(zombie.hasGravity() || zombie.hasAI() || zombie.getRemoveWhenFarAway());
        assertSame(velocity, zombie.getVelocity());
        assertEquals(Pose.SNEAKING, zombie.getPose());
        assertEquals(0.4, zombie.getAttribute(Attribute.MOVEMENT_SPEED).getBaseValue());
        assertEquals(List.of(passenger), zombie.getPassengers());
        assertSame(target, zombie.getLocation());
        assertEquals(80, zombie.getFireTicks());
        assertTrue(zombie.isPersistent());
    }

    @Test
    void maxHealthWithoutHealingKeepsHealthAndHealthAboveMaxIsRefused() {
        EntityBuilder builder = new EntityBuilder(EntityType.PIG, world, new Location(world, 0, 64, 0))
                .setMaxHealth(30, false).setHealth(25);
        LivingEntity pig = (LivingEntity) builder.build();
        assertEquals(30, pig.getAttribute(Attribute.MAX_HEALTH).getBaseValue());
        assertEquals(25, pig.getHealth());
        assertThrows(IllegalArgumentException.class, () -> builder.setHealth(31));
    }

    @Test
    void livingOnlySettingsLeaveANonLivingEntityAsItWas() {
        Entity arrow = new EntityBuilder(EntityType.ARROW, world, new Location(world, 0, 64, 0))
                .setMaxHealth(40, true).setHealth(10).setEquipment(EquipmentSlot.HEAD, new ItemStack(Material.STONE))
                .ai(false).setAttribute(Attribute.MAX_HEALTH, 5).removeWhenFarAway(false).glowing(true).build();

        assertFalse(arrow instanceof LivingEntity);
        assertEquals(EntityType.ARROW, arrow.getType());
        assertTrue(arrow.isGlowing());
    }
}
