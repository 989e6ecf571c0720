/*
 * Holds the Fabric networking setup for the mod's four payloads, two client-to-server and two
 * server-to-client. For each direction, one method registers the payload IDs with their codecs.
 * Another binds receivers: C2SPacketHandler on the server and S2CPacketHandler on the client.
 * Fabric expects a payload type to be registered before a receiver is bound for its ID, so each
 * register…Packets method needs to run before the matching Receivers method.
 */
package com.fentador.soniccycle.networking;

import com.fentador.soniccycle.networking.payload.OtherPlayerRidingSonicCycleS2CPayload;
import com.fentador.soniccycle.networking.payload.SonicCyclePositionC2SPayload;
import com.fentador.soniccycle.networking.payload.SonicCycleVelocityC2SPayload;
import com.fentador.soniccycle.networking.payload.SonicCycleVelocityS2CPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class ModPacketsRegistry {
    public static void registerC2SPackets(){
        PayloadTypeRegistry.playC2S().register(SonicCyclePositionC2SPayload.ID, SonicCyclePositionC2SPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(SonicCycleVelocityC2SPayload.ID, SonicCycleVelocityC2SPayload.CODEC);
    }

    public static void registerC2SReceivers(){
        ServerPlayNetworking.registerGlobalReceiver(SonicCyclePositionC2SPayload.ID, C2SPacketHandler::receiveSonicCyclePosition);
        ServerPlayNetworking.registerGlobalReceiver(SonicCycleVelocityC2SPayload.ID, C2SPacketHandler::receiveSonicCycleVelocity);
    }

    public static void registerS2CPackets(){
        PayloadTypeRegistry.playS2C().register(OtherPlayerRidingSonicCycleS2CPayload.ID, OtherPlayerRidingSonicCycleS2CPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(SonicCycleVelocityS2CPayload.ID, SonicCycleVelocityS2CPayload.CODEC);
    }

    public static void registerS2CReceivers(){
        // These receivers are S2CPacketHandler methods, which are marked for the client
        // environment. This method therefore belongs in client-side setup only.
        ClientPlayNetworking.registerGlobalReceiver(OtherPlayerRidingSonicCycleS2CPayload.ID, S2CPacketHandler::receiveOtherPlayerRiding);
        ClientPlayNetworking.registerGlobalReceiver(SonicCycleVelocityS2CPayload.ID, S2CPacketHandler::receiveVelocityS2C);
    }
}
