/*
 * Writes a config file before the game starts and checks that its tiltFactor and screenTiltFactor,
 * not the defaults, drive the model lean and the camera roll.
 */
package com.fentador.soniccycle;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fentador.soniccycle.entity.SonicCycleEntity;

import java.nio.file.Files;
import java.nio.file.Path;

import host.Game;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {
    @TempDir
    Path dir;

    @Test
    void valuesInTheFileAreTheOnesTheTiltsUse() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        // tiltFactor 0 should stop the body leaning, and screenTiltFactor 2 should roll the camera
        // 2 × 10 = 20 degrees for a yaw velocity of 10.
        Files.writeString(dir.resolve("config/soniccycle.json"), "{\"tiltFactor\": 0, \"screenTiltFactor\": 2}");
        Ride ride = new Ride(dir);
        ride.mount();
        Game.Frame upright = ride.game.render(ride.watcher, 1);
        SonicCycleEntity theirs = ride.on(ride.watcher);
        theirs.prevYawVelocity = theirs.yawVelocity = 10;
        // With tiltFactor 0, the first body vertex must be identical to the upright frame.
        assertArrayEquals(upright.vertices.get(ClientJobsTest.BODY).get(0), ride.game.render(ride.watcher, 1).vertices.get(ClientJobsTest.BODY).get(0));
        SonicCycleEntity mine = ride.on(ride.rider);
        mine.prevYawVelocity = mine.yawVelocity = 10;
        ride.game.render(ride.rider, 1);
        assertEquals(20.0, ClientJobsTest.tilt(ride.rider.gameRenderer.worldView), 1.0E-4);
    }
}
