// Stand-in for the game's loop: one server world and its clients in one JVM, synced in the plainest way.
package host;

import com.mojang.authlib.GameProfile;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_638;
import net.minecraft.class_745;
import net.minecraft.class_746;
import net.minecraft.class_897;
import net.minecraft.class_922;

public class Game {
    public final class_3218 server = new class_3218();
    public final List<class_310> clients = new ArrayList<>();
    public final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
    public final class_922<class_1657, class_572<class_1657>> playerRenderer;

    public Game(Path gameDir) {
        Launcher.gameDir = gameDir;
        Launcher.start();
        class_5617.class_5618 context = new class_5617.class_5618(layer -> EntityModelLayerRegistry.LAYERS.get(layer).createModelData().bake());
        EntityRendererRegistry.RENDERERS.forEach((type, factory) -> renderers.put(type, factory.create(context)));
        // Every player is drawn with the wide Steve texture here, where Minecraft uses each
        // player's own skin.
        playerRenderer = new class_922<>(context, new class_572<>(class_572.modelData().bake()), 0.5F) {
            @Override
            public class_2960 method_3931(class_1657 player) { return class_2960.method_60655("minecraft", "textures/entity/player/wide/steve.png"); }
        };
        renderers.put(class_1299.PLAYER, playerRenderer);
    }

    public class_310 join(String name) {
        class_310 client = new class_310();
        client.field_1687.shareBlocks(server);
        GameProfile profile = new GameProfile(UUID.randomUUID(), name);
        client.serverPlayer = new class_3222(server, profile);
        client.serverPlayer.client = client;
        client.field_1724 = new class_746(client, client.field_1687, profile);
        client.field_1724.method_5838(client.serverPlayer.method_5628());
        client.field_1687.method_8649(client.field_1724);
        server.method_8649(client.serverPlayer);
        clients.add(client);
        return client;
    }

    public void tick() {
        server.tickEntities();
        clients.forEach(this::sync);
        for (class_310 client : clients) {
            class_310.setInstance(client);
            client.field_1687.tickEntities();
            client.soundManager.tick();
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            // The rider's client position and yaw for its vehicle are written onto the server copy
            // every tick with no checks, whereas Minecraft's server checks such vehicle moves and
            // can reject them.
            class_1297 vehicle = client.field_1724.method_49694();
            class_1297 copy = vehicle == null ? null : server.method_8469(vehicle.method_5628());
            if (copy != null) {
                copy.method_5814(vehicle.method_23317(), vehicle.method_23318(), vehicle.method_23321());
                copy.method_36456(vehicle.method_36454());
            }
        }
    }

    /**
     * Each call copies every server entity's position, yaw and tracked data straight into the
     * client world, with no packets or tracking range. It also leaves the client's own player and
     * its vehicle to the client.
     */
    private void sync(class_310 client) {
        class_310.setInstance(client);
        class_638 world = client.field_1687;
        for (class_1297 entity : server.entities) {
            class_1297 copy = world.method_8469(entity.method_5628());
            if (copy == null) {
                copy = entity instanceof class_3222 player ? new class_745(world, player.profile) : entity.method_5864().create(world);
                copy.method_5838(entity.method_5628());
                copy.method_5814(entity.method_23317(), entity.method_23318(), entity.method_23321());
                copy.method_36456(entity.method_36454());
                copy.method_5665(entity.method_5797());
                world.method_8649(copy);
            } else if (copy != client.field_1724 && copy != client.field_1724.method_49694()) {
                copy.method_5759(entity.method_23317(), entity.method_23318(), entity.method_23321(), entity.method_36454(), entity.method_36455(), 3);
            }
            copy.method_43391(entity.method_23317(), entity.method_23318(), entity.method_23321());
            copy.method_5841().copyFrom(entity.method_5841());
        }
        for (class_1297 copy : List.copyOf(world.entities)) {
            class_1297 entity = server.method_8469(copy.method_5628());
            if (entity == null) {
                copy.method_31472();
                continue;
            }
            class_1297 vehicle = entity.method_5854() == null ? null : world.method_8469(entity.method_5854().method_5628());
            if (copy.method_5854() != vehicle) {
                if (vehicle == null) {
                    copy.method_5848();
                } else {
                    copy.method_5873(vehicle, true);
                }
            }
        }
        world.entities.removeIf(class_1297::method_31481);
    }

    @SuppressWarnings("unchecked")
    public Frame render(class_310 client, float tickDelta) {
        class_310.setInstance(client);
        client.gameRenderer.method_3188(() -> tickDelta);
        Frame frame = new Frame();
        for (class_1297 entity : client.field_1687.entities) {
            class_897<class_1297> renderer = (class_897<class_1297>) renderers.get(entity.method_5864());
            if (renderer != null) {
                renderer.method_3936(entity, entity.method_36454(), tickDelta, new class_4587(), frame, 15728880);
            }
        }
        client.inGameHud.render(frame.hud);
        return frame;
    }

    public static class Frame implements class_4597 {
        public final Map<String, List<float[]>> vertices = new LinkedHashMap<>();
        public final class_332 hud = new class_332();

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            class_2960 texture = layer.texture;
            // A mod texture missing from the class path throws here, where Minecraft logs a
            // warning and draws its missing-texture placeholder; minecraft textures are not
            // checked at all.
            if (texture != null && !texture.namespace().equals("minecraft")
                    && Game.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null) {
                throw new IllegalStateException("Missing texture " + texture);
            }
            List<float[]> list = vertices.computeIfAbsent(layer.name + (texture == null ? "" : " " + texture), k -> new ArrayList<>());
            return (x, y, z, light) -> list.add(new float[] {x, y, z, light});
        }
    }
}
