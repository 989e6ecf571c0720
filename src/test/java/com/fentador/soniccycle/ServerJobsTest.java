/*
 * Checks the server side of the cycle: item group listing, placing, mounting rules, the hit trail
 * and its queue, damage wobble and drops, water, movement decay per surroundings, dismount spots
 * and pushing. Each test builds a fresh Ride in which the cycle stands at (0.5, 1, 2.5) unmounted.
 * Tests mount, tick or spawn extra entities as needed and read results straight from server state.
 */
package com.fentador.soniccycle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fentador.soniccycle.entity.ModEntityTypes;
import com.fentador.soniccycle.entity.SonicCycleEntity;
import com.fentador.soniccycle.item.ModItemsRegistry;

import java.nio.file.Path;
import java.util.List;
import java.util.Queue;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1928;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_7260;
import net.minecraft.class_7706;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerJobsTest {
    @TempDir
    Path dir;
    Ride ride;

    @BeforeEach
    void start() {
        ride = new Ride(dir);
    }

    /**
     * Inserting at index 0 rather than appending leaves the end of the list to entities that the
     * code under test adds, which reads of get(size() - 1) expect.
     */
    private <T extends class_1297> T spawn(class_1299<T> type, double x, double y, double z) {
        T entity = type.create(ride.game.server);
        entity.method_5814(x, y, z);
        ride.game.server.entities.add(0, entity);
        return entity;
    }

    /**
     * Compares each axis with a tolerance of 1e-6.
     */
    static void assertPos(double x, double y, double z, class_243 pos) {
        assertEquals(x, pos.field_1352, 1.0E-6);
        assertEquals(y, pos.field_1351, 1.0E-6);
        assertEquals(z, pos.field_1350, 1.0E-6);
    }

    @Test
    void cycleIsListedInTheToolsGroup() {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(entries);
        // The cycle item is the only entry added to this group.
        assertEquals(List.of(ModItemsRegistry.SONIC_CYCLE), entries.items);
    }

    @Test
    void usingTheItemPlacesANamedCycleFacingThePlayer() {
        class_1799 stack = new class_1799(ModItemsRegistry.SONIC_CYCLE);
        // A count of 2 shows that exactly one is used.
        stack.count = 2;
        stack.method_57379(class_9334.field_49631, class_2561.method_43470("Zoom"));
        ride.rider.serverPlayer.mainHand = stack;
        ride.rider.serverPlayer.method_36456(90);
        assertEquals(class_1269.field_5812, ModItemsRegistry.SONIC_CYCLE.method_7884(new class_1838(ride.rider.serverPlayer, new class_2338(4, 0, 7))));
        SonicCycleEntity placed = (SonicCycleEntity) ride.game.server.entities.get(ride.game.server.entities.size() - 1);
        // Block (4, 0, 7) gives the cycle's position (4.5, 1, 7.5); its yaw is the player's 90 and
        // its name is the stack's.
        assertPos(4.5, 1, 7.5, placed.method_19538());
        assertEquals(90, placed.method_36454());
        assertEquals("Zoom", placed.method_5797().getString());
        assertEquals(1, stack.count);
        int clientEntities = ride.rider.field_1687.entities.size();
        ride.rider.field_1724.mainHand = stack;
        // On the rider's client the same call still returns field_5812 but adds no entity to the
        // client world.
        assertEquals(class_1269.field_5812, ModItemsRegistry.SONIC_CYCLE.method_7884(new class_1838(ride.rider.field_1724, new class_2338(4, 0, 7))));
        assertEquals(clientEntities, ride.rider.field_1687.entities.size());
    }

    @Test
    void mountingNeedsAStandingPlayerAndACycleNotLongUnderWater() {
        ride.rider.serverPlayer.sneaking = true;
        // A sneaking player is refused with field_5811.
        assertEquals(class_1269.field_5811, ride.mount());
        ride.rider.serverPlayer.sneaking = false;
        // Interacting on the rider's client copy returns field_5812.
        assertEquals(class_1269.field_5812, ride.on(ride.rider).method_5688(ride.rider.field_1724, class_1268.MAIN_HAND));
        // The server mount returns field_21466 and seats the rider on the server cycle.
        assertEquals(class_1269.field_21466, ride.mount());
        assertSame(ride.cycle, ride.rider.serverPlayer.method_5854());
        ride.cycle.method_5772();
        ride.fill(-2, 1, 0, 3, 10, 5, class_2680.WATER);
        ride.ticks(30);
        // After thirty ticks in water, the cycle refuses the mount.
        assertEquals(class_1269.field_5811, ride.mount());
        assertNull(ride.rider.serverPlayer.method_5854());
    }

    @SuppressWarnings("unchecked")
    private int trail() throws ReflectiveOperationException {
        var field = SonicCycleEntity.class.getDeclaredField("prevPositionsWhenControlled");
        field.setAccessible(true);
        return ((Queue<class_243>) field.get(ride.cycle)).size();
    }

    @Test
    void trailHitsLivingEntitiesButNotCyclesOrWardens() throws ReflectiveOperationException {
        ride.mount();
        class_1309 zombie = spawn(class_1299.ZOMBIE, 0.5, 1, 2.5);
        zombie.method_18800(0, 0, 0.2);
        class_7260 warden = spawn(class_1299.WARDEN, 0.5, 1, 2.5);
        SonicCycleEntity other = spawn(ModEntityTypes.SONIC_CYCLE, 0.5, 1, 2.5);
        ride.ticks(1);
        // One tick after mounting, the zombie at the cycle's spot has been hit once.
        assertEquals(12.0F, zombie.getHealth());
        // The zombie was moving +0.2 along z and must now move faster than 1.5 the other way.
        assertTrue(zombie.method_18798().field_1350 < -1.5, "pushed against its own movement");
        // Upward 0.5 less one tick of 0.08 gravity scaled by 0.98: 0.5 − 0.0784 = 0.4216.
        assertEquals(0.5 - 0.08 * 0.98, zombie.method_18798().field_1351, 1.0E-6);
        assertTrue(ride.game.server.sounds.stream().anyMatch(s -> s.sound() == class_3417.field_38830 && s.x() == zombie.method_23317()));
        assertEquals(20.0F, warden.getHealth());
        // The warden keeps full health and the other cycle gets no wobble.
        assertEquals(0, other.getDamageWobbleTicks());
        ride.ticks(44);
        // After 45 ridden ticks, the queue holds 40 entries.
        assertEquals(40, trail());
        ride.cycle.method_5772();
        ride.ticks(3);
        // Once the rider is off, the queue loses one entry per tick, 40 to 37 over three ticks.
        assertEquals(37, trail());
    }

    @Test
    void hitsWobbleTheCycleAndEnoughDamageBreaksItIntoItsItem() {
        ride.cycle.method_5665(class_2561.method_43470("Zoom"));
        class_1282 hit = new class_1282(ride.watcher.serverPlayer);
        // A hit of 2 starts wobble side -1, 10 ticks and strength 20.
        assertTrue(ride.cycle.method_5643(hit, 2));
        assertEquals(-1, ride.cycle.getDamageWobbleSide());
        assertEquals(10, ride.cycle.getDamageWobbleTicks());
        assertEquals(20.0F, ride.cycle.getDamageWobbleStrength());
        ride.ticks(1);
        assertEquals(9, ride.cycle.getDamageWobbleTicks());
        // Each tick takes one from both the wobble ticks and the strength.
        assertEquals(19.0F, ride.cycle.getDamageWobbleStrength());
        ride.cycle.method_5879(0);
        assertEquals(1, ride.cycle.getDamageWobbleSide());
        // method_5879(0) flips the side to 1 and leaves the strength at 209.
        assertEquals(209.0F, ride.cycle.getDamageWobbleStrength());
        ride.cycle.method_5643(hit, 1);
        // One more hit of 1 on top of that strength removes the cycle.
        assertTrue(ride.cycle.method_31481());
        class_1542 drop = (class_1542) ride.game.server.entities.get(ride.game.server.entities.size() - 1);
        assertSame(ModItemsRegistry.SONIC_CYCLE, drop.stack.item);
        // The dropped stack is the cycle item and carries the cycle's name.
        assertEquals("Zoom", drop.stack.<class_2561>method_57824(class_9334.field_49631).getString());
    }

    @Test
    void noDropWithoutTheRuleAndNoneForACreativeHit() {
        SonicCycleEntity second = spawn(ModEntityTypes.SONIC_CYCLE, 3, 1, 3);
        // With field_19393 off, breaking drops nothing; with it back on, a breaker whose
        // field_7477 is set also drops nothing.
        ride.game.server.method_8450().set(class_1928.field_19393, false);
        ride.cycle.method_5643(new class_1282(ride.watcher.serverPlayer), 5);
        ride.game.server.method_8450().set(class_1928.field_19393, true);
        ride.watcher.serverPlayer.method_31549().field_7477 = true;
        second.method_5643(new class_1282(ride.watcher.serverPlayer), 1);
        assertTrue(ride.cycle.method_31481() && second.method_31481());
        assertFalse(ride.game.server.entities.stream().anyMatch(e -> e instanceof class_1542));
    }

    @Test
    void riderIsPutOffAfterThirtyTicksUnderWater() {
        ride.mount();
        ride.fill(-2, 1, 0, 3, 10, 5, class_2680.WATER);
        ride.ticks(28);
        // Still seated after 28 ticks under water, off by tick 30.
        assertSame(ride.cycle, ride.rider.serverPlayer.method_5854());
        ride.ticks(2);
        assertNull(ride.rider.serverPlayer.method_5854());
    }

    /**
     * Sets the floor at y 0, a layer at y 1 and blocks at y 2 and 3, then moves the cycle at 0.5
     * along x for one tick and returns its new velocity.
     */
    private class_243 afterOneTick(double y, class_2680 floor, class_2680 layer, class_2680 above) {
        ride.fill(-2, 0, 0, 3, 0, 5, floor);
        ride.fill(-2, 1, 0, 3, 1, 5, layer);
        ride.fill(-2, 2, 0, 3, 3, 5, above);
        ride.cycle.method_5814(0.5, y, 2.5);
        ride.cycle.method_18800(0.5, 0, 0);
        ride.ticks(1);
        return ride.cycle.method_18798();
    }

    @Test
    void eachLocationGivesItsDecayAndGravity() {
        class_2680 air = class_2680.AIR;
        class_2680 water = class_2680.WATER;
        class_2680 flowing = class_2680.water(false, 0.9F);
        // Air: 0.5 × 0.9 = 0.45 with -0.1 of gravity; on stone, 0.45 and no fall.
        assertPos(0.45, -0.1, 0, afterOneTick(1.5, air, air, air));
        assertPos(0.45, 0, 0, afterOneTick(1, class_2680.STONE, air, air));
        // Water at y 1 gives 0.5 × 0.45 = 0.225, sinking 0.005 with air above and rising 0.005
        // with water above.
        assertPos(0.225, -0.005, 0, afterOneTick(1.5, air, water, air));
        assertPos(0.225, 0.005, 0, afterOneTick(1.5, air, water, water));
        // Water built by class_2680.water(false, 0.9F) in both layers sinks only 0.0007.
        assertPos(0.225, -0.0007, 0, afterOneTick(1.5, air, flowing, flowing));
        // On ice, 0.5 × 0.98 = 0.49.
        assertPos(0.49, 0, 0, afterOneTick(1, class_2680.ICE, air, air));
    }

    @Test
    void dismountPutsTheRiderBesideTheCycleOrOnTopWhenNothingFits() {
        ride.mount();
        ride.rider.serverPlayer.method_5848();
        class_243 off = ride.rider.serverPlayer.method_19538();
        assertEquals(1.0, off.field_1351);
        // With nothing in the way, the rider lands at y 1, (√2 × 1.4 + 0.6) / 2 ≈ 1.29 from the
        // cycle's centre horizontally.
        assertEquals((Math.sqrt(2) * 1.4 + 0.6) / 2, Math.hypot(off.field_1352 - 0.5, off.field_1350 - 2.5), 1.0E-4);
        // Stone walls with a 3 × 3 pocket two blocks high around the cycle leave no side spot, so
        // the rider is put on top at y 2.
        ride.fill(-3, 1, -1, 4, 2, 6, class_2680.STONE);
        ride.fill(-1, 1, 1, 1, 2, 3, class_2680.AIR);
        ride.mount();
        ride.cycle.method_5772();
        assertPos(0.5, 2, 2.5, ride.rider.serverPlayer.method_19538());
    }

    @Test
    void pushingFollowsTheHeightRules() {
        class_1309 above = spawn(class_1299.ZOMBIE, 0.8, 1.5, 2.5);
        ride.cycle.method_5697(above);
        // A zombie 0.5 above the cycle is not pushed.
        assertEquals(class_243.field_1353, above.method_18798());
        class_1309 level = spawn(class_1299.ZOMBIE, 0.8, 1, 2.5);
        ride.cycle.method_5697(level);
        // At the same height, the zombie is pushed along +x and the cycle along -x.
        assertTrue(level.method_18798().field_1352 > 0 && ride.cycle.method_18798().field_1352 < 0);
        SonicCycleEntity low = spawn(ModEntityTypes.SONIC_CYCLE, 0.8, 1.9, 2.5);
        SonicCycleEntity high = spawn(ModEntityTypes.SONIC_CYCLE, 0.8, 2.0, 2.5);
        ride.cycle.method_5697(low);
        ride.cycle.method_5697(high);
        assertTrue(low.method_18798().field_1352 > 0);
        // Another cycle 0.9 above is pushed, but one 1.0 above is not.
        assertEquals(class_243.field_1353, high.method_18798());
    }
}
