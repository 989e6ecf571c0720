/*
 * Server-side receivers for the two client packets about a ridden SonicCycleEntity. The position
 * packet moves the sender's vehicle and records its yaw velocity and boost flag. It then relays
 * the position and yaw velocities, keyed by the sender's entity id, to each player tracking the
 * sender. The velocity packet is not applied on the server. It is only relayed, keyed by the
 * cycle's id. S2CPacketHandler consumes both relays.
 */
package com.fentador.soniccycle.networking;

import com.fentador.soniccycle.entity.SonicCycleEntity;
import com.fentador.soniccycle.networking.payload.OtherPlayerRidingSonicCycleS2CPayload;
import com.fentador.soniccycle.networking.payload.SonicCyclePositionC2SPayload;
import com.fentador.soniccycle.networking.payload.SonicCycleVelocityC2SPayload;
import com.fentador.soniccycle.networking.payload.SonicCycleVelocityS2CPayload;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

public class C2SPacketHandler {
    public static void receiveSonicCyclePosition(SonicCyclePositionC2SPayload payload, ServerPlayNetworking.Context context){
        // This packet is only received by the server after a client sends it

        class_3222 player = context.player();
        // A position more than 10 blocks from the player is refused, like a vehicle that moved too quickly
        if (player.method_5649(payload.x(), payload.y(), payload.z()) > 100.0) {
            return;
        }

        // Only a SonicCycleEntity returned by method_5854 is moved. Any other vehicle, or none, is
        // left untouched.
        if (player.method_5854() instanceof SonicCycleEntity sonicCycle){
            sonicCycle.method_43391(payload.x(), payload.y(), payload.z());

            // yawVelocity is cast to float and stored. prevYawVelocity is not stored on the server
            // and is only relayed below.
            sonicCycle.yawVelocity = (float)payload.yawVelocity();
            sonicCycle.usingSpeedBoost = payload.usingSpeedBoost();
        }

        // Broadcast the player's position and yaw velocity to every player tracking them
        for (class_3222 otherPlayer : PlayerLookup.tracking(context.player())) {
            // The id sent is the player's, not the cycle's, and receivers find the cycle through
            // that player. This loop runs after the rider check whatever its outcome.
            ServerPlayNetworking.send(otherPlayer, new OtherPlayerRidingSonicCycleS2CPayload(
                player.method_5628(),
                    payload.x(),
                    payload.y(),
                    payload.z(),
                    payload.prevYawVelocity(),
                    payload.yawVelocity()));
        }
    }

    public static void receiveSonicCycleVelocity(SonicCycleVelocityC2SPayload payload, ServerPlayNetworking.Context context){
        class_3222 player = context.player();

        // Nothing is relayed unless the sender rides a SonicCycleEntity. The velocity components
        // are forwarded exactly as received, with the cycle's id attached.
        if (player.method_5854() instanceof SonicCycleEntity sonicCycle){
            for (class_3222 otherPlayer : PlayerLookup.tracking(context.player())) {
                ServerPlayNetworking.send(otherPlayer, new SonicCycleVelocityS2CPayload(
                        sonicCycle.method_5628(),
                        payload.velX(),
                        payload.velY(),
                        payload.velZ()));
            }
        }
    }
}
