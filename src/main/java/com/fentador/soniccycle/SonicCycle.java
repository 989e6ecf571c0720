/*
 * Common initializer that, when the loader starts the mod, registers the mod's items, sounds,
 * entity attributes, packet types, server-bound packet receivers and config, in that order.
 * Receivers for client-bound packets are registered separately by SonicCycleClient.
 */
package com.fentador.soniccycle;

import com.fentador.soniccycle.client.sound.ModSoundsRegistry;
import com.fentador.soniccycle.config.SonicCycleConfig;
import com.fentador.soniccycle.entity.ModEntityTypes;
import com.fentador.soniccycle.entity.SonicCycleEntity;
import com.fentador.soniccycle.item.ModItemsRegistry;
import com.fentador.soniccycle.networking.ModPacketsRegistry;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SonicCycle implements ModInitializer {
    public static final String MOD_ID = "soniccycle";
    /**
     * The logger name repeats the same literal as MOD_ID instead of referencing it, so renaming
     * one leaves the other unchanged.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("soniccycle");

    @Override
    public void onInitialize() {
        ModItemsRegistry.init();
        ModSoundsRegistry.init();

        FabricDefaultAttributeRegistry.register(ModEntityTypes.SONIC_CYCLE, SonicCycleEntity.createAttributes());

        // Packet types for both directions are registered here on the common side, but only the
        // server-bound receivers follow. The client-bound receivers are set up in
        // SonicCycleClient.
        ModPacketsRegistry.registerC2SPackets();
        ModPacketsRegistry.registerS2CPackets();
        ModPacketsRegistry.registerC2SReceivers();

        // This runs after every registry call above, so any of them that read the config during
        // their own init would do so before it is registered. The Gson serializer stores it as
        // JSON.
        AutoConfig.register(SonicCycleConfig.class, GsonConfigSerializer::new);
    }
}
