/*
 * Builds the shared two-client world that the client, server and config tests start from. The
 * constructor fills the floor, joins both clients, moves their players apart and places the cycle
 * by calling the item's own use method. The helpers change blocks, set key state, advance ticks
 * and look up a client's copy of the cycle by entity id.
 */
package com.fentador.soniccycle;

import com.fentador.soniccycle.entity.SonicCycleEntity;
import com.fentador.soniccycle.item.ModItemsRegistry;

import java.nio.file.Path;

import host.Game;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_744;

/**
 * A game with a stone floor, a watching client and a rider's client whose player placed a cycle at
 * (0.5, 1, 2.5). The watcher joins first, so its client ticks before the rider's.
 */
public class Ride {
    public final Game game;
    public final class_310 watcher;
    public final class_310 rider;
    public final SonicCycleEntity cycle;

    public Ride(Path dir) {
        game = new Game(dir);
        // Stone at y 0 over x -30 to 30 and z -30 to 60, so entities placed at y 1 stand on it.
        fill(-30, 0, -30, 30, 0, 60, class_2680.STONE);
        watcher = game.join("Watcher");
        rider = game.join("Rider");
        // Puts the players well apart from each other and off the cycle's block.
        put(watcher, -10, 1, -10);
        put(rider, 5, 1, 5);
        // The item's use spawns the cycle on top of block (0, 0, 2), at (0.5, 1, 2.5), and takes
        // one from this stack.
        rider.serverPlayer.mainHand = new class_1799(ModItemsRegistry.SONIC_CYCLE);
        ModItemsRegistry.SONIC_CYCLE.method_7884(new class_1838(rider.serverPlayer, new class_2338(0, 0, 2)));
        // Takes the newest server entity, which relies on the spawn adding the cycle at the end of
        // the list.
        cycle = (SonicCycleEntity) game.server.entities.get(game.server.entities.size() - 1);
        // One tick lets both clients receive the cycle before a test looks it up.
        game.tick();
    }

    /**
     * Both corners are inclusive, so (-2, 1, 0) to (3, 1, 5) covers 6 × 1 × 6 blocks.
     */
    public void fill(int x1, int y1, int z1, int x2, int y2, int z2, class_2680 state) {
        for (int x = x1; x <= x2; x++) {
            for (int y = y1; y <= y2; y++) {
                for (int z = z1; z <= z2; z++) {
                    game.server.setBlockState(new class_2338(x, y, z), state);
                }
            }
        }
    }

    /**
     * Moves the server player and the client player together so both sides agree on the position.
     */
    public static void put(class_310 client, double x, double y, double z) {
        client.serverPlayer.method_5814(x, y, z);
        client.field_1724.method_5814(x, y, z);
    }

    /**
     * Returns the server's result for the interaction, then ticks so the clients see the change.
     */
    public class_1269 mount() {
        class_1269 result = cycle.method_5688(rider.serverPlayer, class_1268.MAIN_HAND);
        game.tick();
        return result;
    }

    public SonicCycleEntity on(class_310 client) {
        return (SonicCycleEntity) client.field_1687.method_8469(cycle.method_5628());
    }

    /**
     * Only sets the rider client's input fields; nothing reads them until the next tick.
     */
    public void keys(boolean left, boolean right, boolean forward, boolean back, boolean jump) {
        class_744 input = rider.field_1724.field_3913;
        input.field_3908 = left;
        input.field_3906 = right;
        input.field_3910 = forward;
        input.field_3909 = back;
        input.field_3904 = jump;
    }

    public void ticks(int count) {
        for (int i = 0; i < count; i++) {
            game.tick();
        }
    }
}
