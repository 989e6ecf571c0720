/*
 * Checks what the two clients see and do once the rider is seated: key handling, sync through the
 * server to the watcher, particles, rendered vertices, lean, the rider's pose, HUD hearts and the
 * hum. Each test starts from a fresh Ride in its own temp directory with the rider already
 * mounted. mine is the rider client's copy of the cycle, while ride.cycle is the server's. Tests
 * drive time only through ride.ticks, so assertions see state after whole game ticks.
 */
package com.fentador.soniccycle;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fentador.soniccycle.client.sound.MovingSonicCycleSoundInstance;
import com.fentador.soniccycle.entity.SonicCycleEntity;
import com.fentador.soniccycle.networking.payload.SonicCyclePositionC2SPayload;

import java.nio.file.Path;
import java.util.List;

import host.Game;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1429;
import net.minecraft.class_243;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientJobsTest {
    /**
     * Render-layer keys of Game.Frame.vertices for the cycle body, its glow layer and the player
     * skin; the render tests compare vertex lists under these keys.
     */
    static final String BODY = "entity_cutout soniccycle:textures/entity/soniccycle/sonic_cycle_model.png";
    static final String GLOW = "soniccycleglow soniccycle:textures/entity/soniccycle/sonic_cycle_model_glow.png";
    static final String PLAYER = "entity_cutout minecraft:textures/entity/player/wide/steve.png";
    @TempDir
    Path dir;
    Ride ride;
    /**
     * Looked up by entity id in the rider client's world after the mount tick, so it is the client
     * copy and not ride.cycle.
     */
    SonicCycleEntity mine;

    @BeforeEach
    void mount() {
        ride = new Ride(dir);
        ride.mount();
        mine = ride.on(ride.rider);
    }

    /**
     * Casts each sound the rider client's sound manager holds, so any sound other than a hum makes
     * this throw ClassCastException.
     */
    private List<MovingSonicCycleSoundInstance> hums() {
        return ride.rider.soundManager.playing.stream().map(s -> (MovingSonicCycleSoundInstance) s).toList();
    }

    /** Holds the keys from a standstill; the cycle reads them one tick after the rider's tick sets them. */
    private void press(boolean left, boolean right, boolean forward, boolean back, boolean jump) {
        ride.keys(false, false, false, false, false);
        ride.ticks(1);
        // Zeroing velocity, yaw velocity and yaw after the release tick makes each call measure
        // one press from rest, so the asserted numbers do not depend on the press before it.
        mine.method_18799(class_243.field_1353);
        mine.yawVelocity = 0;
        mine.method_36456(0);
        ride.keys(left, right, forward, back, jump);
        ride.ticks(2);
    }

    /**
     * Gives the polar angle of a vertex's x and y in degrees; subtracting two frames' angles for
     * the same vertex gives its roll about the view axis.
     */
    static double angle(float[] vertex) {
        return Math.toDegrees(Math.atan2(vertex[1], vertex[0]));
    }

    /**
     * Gives the view matrix's roll in degrees, taken as the z of its ZYX Euler angles.
     */
    static double tilt(Matrix4f view) {
        return Math.toDegrees(view.getEulerAnglesZYX(new Vector3f()).z);
    }

    @Test
    void mountingPlaysOneHum() {
        MovingSonicCycleSoundInstance first = hums().get(0);
        // Empties the server cycle and ticks before mounting again, so the second mount starts a
        // new hum while the first one may still be playing.
        ride.cycle.method_5772();
        ride.ticks(1);
        ride.mount();
        // Exactly one hum, and not the first instance, means the old hum was stopped and replaced
        // rather than stacked.
        assertEquals(1, hums().size());
        assertNotSame(first, hums().get(0));
    }

    @Test
    void keysDriveTheCycleAndTheRiderStaysOnTheSeat() {
        class_746 player = ride.rider.field_1724;
        press(false, false, true, false, false);
        // Forward alone gives 0.08 along z after the two ticks of press.
        assertEquals(0.08, mine.method_18798().field_1350, 1.0E-6);
        assertTrue(player.isRiding());
        // The seated rider sits 0.2 above the cycle's position and 0.35 along its z.
        ServerJobsTest.assertPos(mine.method_23317(), mine.method_23318() + 0.2, mine.method_23321() + 0.35, player.method_19538());
        press(false, false, false, true, false);
        assertEquals(-0.02, mine.method_18798().field_1350, 1.0E-6);
        press(true, false, false, false, false);
        // Left alone turns at a yaw velocity of exactly -1 and still leaves 0.005 along z.
        assertEquals(-1.0F, mine.yawVelocity);
        assertEquals(0.005, mine.method_18798().field_1350, 1.0E-5);
        press(true, true, false, false, false);
        // Left and right together cancel, leaving no z velocity.
        assertEquals(0.0, mine.method_18798().field_1350, 1.0E-6);
        press(false, false, true, false, true);
        // Jump with forward gives 0.095 instead of 0.08 and sets usingSpeedBoost.
        assertEquals(0.095, mine.method_18798().field_1350, 1.0E-6);
        assertTrue(mine.usingSpeedBoost);
        press(true, false, true, false, true);
        // Turning while boosting gives -0.4 instead of the -1 seen without boost.
        assertEquals(-0.4F, mine.yawVelocity, 1.0E-6);
        press(false, false, false, false, true);
        // Jump held alone puts the rider off the cycle.
        assertFalse(player.isRiding());
        player.method_36456(150);
        ride.ticks(1);
        // A yaw of 150 set after getting off reads 105 after one tick.
        assertEquals(105.0F, player.method_36454(), 1.0E-4);
        // Stone one block above the floor over z 8 to 12; after twenty ticks with forward held,
        // the cycle must stand at y 2.0, on top of that layer.
        ride.fill(-5, 1, 8, 5, 1, 12, class_2680.STONE);
        ride.keys(false, false, true, false, false);
        ride.ticks(20);
        assertEquals(2.0, mine.method_23318(), 1.0E-6);
    }

    @Test
    void riderSyncReachesTheServerAndTheWatcher() {
        ride.keys(true, false, true, false, true);
        ride.ticks(5);
        // After five ticks, the server cycle carries the yaw velocity and boost flag that the
        // rider's client computed.
        assertEquals(mine.yawVelocity, ride.cycle.yawVelocity);
        assertTrue(ride.cycle.usingSpeedBoost);
        // The watcher's copy must match the rider's yaw velocity, previous yaw velocity and
        // horizontal velocity exactly.
        SonicCycleEntity theirs = ride.on(ride.watcher);
        assertEquals(mine.yawVelocity, theirs.yawVelocity);
        assertEquals(mine.prevYawVelocity, theirs.prevYawVelocity);
        assertEquals(mine.method_18798().field_1352, theirs.method_18798().field_1352);
        assertEquals(mine.method_18798().field_1350, theirs.method_18798().field_1350);
        double before = theirs.method_23321();
        double server = ride.cycle.method_23321();
        ride.ticks(1);
        // One tick moves the watcher's copy a tenth of the way to the server's z; for example,
        // from 0 toward 10 it lands on 1.
        assertEquals(before + (server - before) / 10, theirs.method_23321(), 1.0E-9);
        class_243 tracked = ride.cycle.method_43389().method_60933();
        float yawVelocity = theirs.yawVelocity;
        // Makes the rider the current client, so ClientPlayNetworking.send goes out from the
        // rider's connection.
        class_310.setInstance(ride.rider);
        // A position payload with x moved 50 blocks from the cycle.
        ClientPlayNetworking.send(new SonicCyclePositionC2SPayload(mine.method_23317() + 50, mine.method_23318(), mine.method_23321(), 7, 7, false));
        // The server's tracked position must still be the same object, and the watcher's yaw
        // velocity unchanged, after that payload.
        assertSame(tracked, ride.cycle.method_43389().method_60933());
        assertEquals(yawVelocity, theirs.yawVelocity);
    }

    @Test
    void trailLeavesSonicBoomsAwayFromTheTrackedPosition() {
        ride.keys(false, false, true, false, false);
        ride.ticks(10);
        class_638 world = ride.rider.field_1687;
        // Clearing before the extra tick leaves only the particles from that tick to inspect.
        world.particles.clear();
        ride.ticks(1);
        class_243 tracked = mine.method_43389().method_60933();
        List<class_638.Particle> booms = world.particles.stream().filter(p -> p.type() == class_2398.field_38908).toList();
        assertFalse(booms.isEmpty());
        // Each field_38908 particle must be more than 0.75 from the tracked position on at least
        // one axis.
        assertTrue(booms.stream().allMatch(p -> Math.abs(p.x() - tracked.field_1352) > 0.75 || Math.abs(p.y() - tracked.field_1351) > 0.75 || Math.abs(p.z() - tracked.field_1350) > 0.75));
    }

    @Test
    void speedBoostEmitsWhiteSmoke() {
        press(false, false, true, false, true);
        class_243 tracked = mine.method_43389().method_60933();
        // Needs a field_46911 particle at exactly 0.5 above the tracked position's y.
        assertTrue(ride.rider.field_1687.particles.stream().anyMatch(p -> p.type() == class_2398.field_46911 && p.y() == tracked.field_1351 + 0.5));
    }

    @Test
    void cycleIsDrawnWithItsTextureItsGlowItsWobbleAndItsWheel() {
        SonicCycleEntity theirs = ride.on(ride.watcher);
        // The watcher's copy is named, so the frame is drawn for a named cycle.
        theirs.method_5665(class_2561.method_43470("Zoom"));
        Game.Frame still = ride.game.render(ride.watcher, 0);
        // Key order is the order the layers were drawn: player, then body, then glow.
        assertEquals(List.of(PLAYER, BODY, GLOW), List.copyOf(still.vertices.keySet()));
        // The glow layer has the same number of vertices as the body.
        assertEquals(still.vertices.get(BODY).size(), still.vertices.get(GLOW).size());
        assertEquals(15728880, still.vertices.get(BODY).get(0)[3]);
        // Index 3 of a vertex holds a different value for the glow layer than for the body.
        assertEquals(15728640, still.vertices.get(GLOW).get(0)[3]);
        // A hit of 1 from the watcher; after one tick the first body vertex's x must have moved.
        ride.cycle.method_5643(new class_1282(ride.watcher.serverPlayer), 1);
        ride.ticks(1);
        float[] wobbling = ride.game.render(ride.watcher, 0).vertices.get(BODY).get(0);
        assertFalse(still.vertices.get(BODY).get(0)[0] == wobbling[0]);
        ride.ticks(10);
        // Ten more ticks must return that vertex exactly to the still frame.
        assertArrayEquals(still.vertices.get(BODY).get(0), ride.game.render(ride.watcher, 0).vertices.get(BODY).get(0));
        float wheel = theirs.wheelRotation;
        theirs.method_18800(0, 0, 0.9);
        ride.game.render(ride.watcher, 0);
        // Rendering with 0.9 along z lowers wheelRotation by 0.05.
        assertEquals(wheel - 0.05F, theirs.wheelRotation, 1.0E-6);
        theirs.method_18800(0, 0, -0.9);
        ride.game.render(ride.watcher, 0);
        // The same speed backwards raises it by 0.05, back to where it started.
        assertEquals(wheel, theirs.wheelRotation, 1.0E-6);
    }

    @Test
    void cycleRiderAndCameraLeanWithYawVelocity() {
        Game.Frame upright = ride.game.render(ride.watcher, 1);
        SonicCycleEntity theirs = ride.on(ride.watcher);
        // Setting both the previous and the current value makes the frame the same whatever the
        // interpolation.
        theirs.prevYawVelocity = theirs.yawVelocity = 10;
        Game.Frame leaning = ride.game.render(ride.watcher, 1);
        // With the default tiltFactor of 2.0, a yaw velocity of 10 rolls the body 20 degrees.
        assertEquals(20.0, angle(leaning.vertices.get(BODY).get(0)) - angle(upright.vertices.get(BODY).get(0)), 1.0E-3);
        // Player vertex 120 rolls with the cycle while vertex 0 stays put, so only part of the
        // player model leans.
        assertEquals(20.0, angle(leaning.vertices.get(PLAYER).get(120)) - angle(upright.vertices.get(PLAYER).get(120)), 1.0E-3);
        assertArrayEquals(upright.vertices.get(PLAYER).get(0), leaning.vertices.get(PLAYER).get(0));
        mine.prevYawVelocity = mine.yawVelocity = 10;
        ride.game.render(ride.rider, 1);
        // With the default screenTiltFactor of 0.5, the rider's world and hand views both roll 5
        // degrees for a yaw velocity of 10.
        assertEquals(5.0, tilt(ride.rider.gameRenderer.worldView), 1.0E-4);
        assertEquals(5.0, tilt(ride.rider.gameRenderer.handView), 1.0E-4);
    }

    @Test
    void riderIsPosedOnTheCycleButNotOnFoot() {
        ride.game.render(ride.watcher, 0);
        // Watching the seated rider poses field_3392 at 4 on field_3656 and π/4 on field_3674.
        assertEquals(4.0F, ride.game.playerRenderer.getModel().field_3392.field_3656);
        assertEquals((float) (Math.PI / 4), ride.game.playerRenderer.getModel().field_3392.field_3674);
        ride.game.render(ride.rider, 0);
        // After the rider's client renders, the same model must read 12, the value for a player
        // not posed on the cycle.
        assertEquals(12.0F, ride.game.playerRenderer.getModel().field_3392.field_3656);
    }

    @Test
    void hudHidesTheCyclesHeartsButNotAnotherMounts() {
        // Riding the cycle shows no mount hearts.
        assertEquals(0, ride.game.render(ride.rider, 0).hud.hearts);
        class_1429 pig = class_1299.PIG.create(ride.game.server);
        pig.method_5814(3, 1, 3);
        ride.game.server.method_8649(pig);
        // Moving the rider onto a pig must bring the hearts back, 10 of them.
        ride.rider.serverPlayer.method_5873(pig, true);
        ride.ticks(1);
        assertEquals(10, ride.game.render(ride.rider, 0).hud.hearts);
    }

    @Test
    void humFollowsTheCycleAndEndsWithIt() {
        ride.keys(false, false, true, false, false);
        ride.ticks(10);
        MovingSonicCycleSoundInstance hum = hums().get(0);
        float speed = (float) mine.method_18798().method_37267();
        // The hum's field_5449 follows the client cycle's z.
        assertEquals((float) mine.method_23321(), hum.field_5449);
        // field_5442 is 0.6 × speed and field_5441 is 0.8 + 0.3 × speed; at a speed of 0.5 that is
        // 0.3 and 0.95.
        assertEquals(0.6F * speed, hum.field_5442, 1.0E-5);
        assertEquals(0.8F + 0.3F * speed, hum.field_5441, 1.0E-5);
        ride.keys(false, false, false, false, false);
        ride.ticks(60);
        // Sixty idle ticks must bring field_5442 to exactly 0.
        assertEquals(0.0F, hum.field_5442);
        ride.cycle.method_31472();
        ride.ticks(1);
        // One tick after method_31472 on the server cycle, the rider's client holds no hum.
        assertTrue(hums().isEmpty());
    }
}
