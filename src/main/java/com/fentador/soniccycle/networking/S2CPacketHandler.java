/*
 * Client-side receivers for the two relays sent by C2SPacketHandler. One copies another player's
 * yaw velocities onto the SonicCycleEntity that player rides, which the tilt mixins then read. The
 * other hands relayed velocity components to the cycle found by its own id.
 */
package com.fentador.soniccycle.networking;

import com.fentador.soniccycle.entity.SonicCycleEntity;
import com.fentador.soniccycle.networking.payload.OtherPlayerRidingSonicCycleS2CPayload;
import com.fentador.soniccycle.networking.payload.SonicCycleVelocityS2CPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_745;

@Environment(EnvType.CLIENT)
public class S2CPacketHandler {
    public static void receiveOtherPlayerRiding(OtherPlayerRidingSonicCycleS2CPayload payload, ClientPlayNetworking.Context context){
        // Runs on the client; the other player is looked up in the client world
        class_310 client = context.client();
        // The id belongs to the rider, not the cycle. A lookup that finds nothing is caught by the
        // null check below.
        class_745 otherPlayer = (class_745)client.field_1687.method_8469(payload.otherPlayerID());
        if (otherPlayer != null && otherPlayer.method_5854() instanceof SonicCycleEntity sonicCycle){
            // Both values are overwritten together, so the tilt code sees the sender's pair rather
            // than one local and one remote value.
            sonicCycle.prevYawVelocity = (float)payload.prevYawVelocity();
            sonicCycle.yawVelocity = (float)payload.yawVelocity();
        }
    }

    public static void receiveVelocityS2C(SonicCycleVelocityS2CPayload payload, ClientPlayNetworking.Context context){
        // instanceof also rejects a null lookup, so an unknown id or a non-cycle id is ignored.
        if (context.client().field_1687.method_8469(payload.sonicCycleId()) instanceof SonicCycleEntity sonicCycle){
            sonicCycle.method_18800(payload.velX(), payload.velY(), payload.velZ());
        }
    }
}
