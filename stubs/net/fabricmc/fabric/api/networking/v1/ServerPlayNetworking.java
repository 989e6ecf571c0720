// Replacement for Fabric API's ServerPlayNetworking: sends to the player's client, receives from it.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public class ServerPlayNetworking {
    public static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        // A second handler for the same id replaces the first here, and the call returns false;
        // Fabric keeps the first handler.
        return RECEIVERS.put(type.id(), handler) == null;
    }

    public static void send(class_3222 player, class_8710 payload) { ClientPlayNetworking.receive(player.client, PayloadTypeRegistry.playS2C().transfer(payload)); }

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(class_3222 player, T payload) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479().id());
        if (handler != null) {
            handler.receive(PayloadTypeRegistry.playC2S().transfer(payload), () -> player);
        }
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_3222 player();
    }
}
