// The example: does the host's part of a short ride and prints what the mod computed.
package host;

import java.nio.file.Path;

import com.fentador.soniccycle.client.sound.MovingSonicCycleSoundInstance;
import com.fentador.soniccycle.entity.SonicCycleEntity;
import com.fentador.soniccycle.item.ModItemsRegistry;
import net.minecraft.class_1113;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_744;

/**
 * Lays a stone floor, joins two clients at (0, 1, 0), places and mounts the cycle, ticks 20 times
 * with one input flag held and 5 more with two added, then prints each client's copy of the cycle,
 * its rendered vertices and camera tilt, and the rider's hum.
 */
public class Example {
    public static void main(String[] args) {
        Game game = new Game(Path.of("run"));
        for (int x = -20; x <= 20; x++) {
            for (int z = -20; z <= 60; z++) {
                game.server.setBlockState(new class_2338(x, 0, z), class_2680.STONE);
            }
        }
        class_310 rider = game.join("Rider");
        class_310 watcher = game.join("Watcher");
        for (class_310 client : game.clients) {
            client.serverPlayer.method_5814(0, 1, 0);
            client.field_1724.method_5814(0, 1, 0);
        }
        rider.serverPlayer.mainHand = new class_1799(ModItemsRegistry.SONIC_CYCLE);
        ModItemsRegistry.SONIC_CYCLE.method_7884(new class_1838(rider.serverPlayer, new class_2338(0, 0, 2)));
        SonicCycleEntity cycle = (SonicCycleEntity) game.server.entities.stream().filter(e -> e instanceof SonicCycleEntity).findFirst().orElseThrow();
        game.tick();
        cycle.method_5688(rider.serverPlayer, class_1268.MAIN_HAND);
        class_744 input = rider.field_1724.field_3913;
        input.field_3910 = true;
        for (int i = 0; i < 20; i++) {
            game.tick();
        }
        input.field_3904 = true;
        input.field_3908 = true;
        for (int i = 0; i < 5; i++) {
            game.tick();
        }
        for (class_310 client : game.clients) {
            SonicCycleEntity copy = (SonicCycleEntity) client.field_1687.method_8469(cycle.method_5628());
            System.out.printf("%s's cycle: position (%.3f, %.3f, %.3f), velocity (%.4f, %.4f, %.4f), yaw velocity %.3f%n",
                    client.field_1724.profile.name(), copy.method_23317(), copy.method_23318(), copy.method_23321(),
                    copy.method_18798().field_1352, copy.method_18798().field_1351, copy.method_18798().field_1350, copy.yawVelocity);
            Game.Frame frame = game.render(client, 1.0F);
            frame.vertices.forEach((layer, vertices) -> System.out.printf("  %s: %d vertices%n", layer, vertices.size()));
            System.out.printf("  camera tilt %.3f degrees%n", Math.toDegrees(client.gameRenderer.worldView.getEulerAnglesZYX(new org.joml.Vector3f()).z));
        }
        for (class_1113 sound : rider.soundManager.playing) {
            if (sound instanceof MovingSonicCycleSoundInstance hum) {
                System.out.printf("Hum: volume %.3f, pitch %.3f%n", hum.field_5442, hum.field_5441);
            }
        }
    }
}
