/*
 * Client initializer that adds receivers for client-bound packets and links the SONIC_CYCLE model
 * layer to SonicCycleModel's part tree. It also links the SONIC_CYCLE entity type to its renderer
 * and registers an end-of-client-tick callback.
 */
package com.fentador.soniccycle;

import com.fentador.soniccycle.client.SonicCycleModel;
import com.fentador.soniccycle.client.renderer.SonicCycleEntityRenderer;
import com.fentador.soniccycle.entity.ModEntityModelLayers;
import com.fentador.soniccycle.entity.ModEntityTypes;
import com.fentador.soniccycle.networking.ModPacketsRegistry;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class SonicCycleClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ModPacketsRegistry.registerS2CReceivers();

        // Passing a method reference means the part tree is built only when the registry invokes
        // the factory, not at this call.
        EntityModelLayerRegistry.registerModelLayer(ModEntityModelLayers.SONIC_CYCLE, SonicCycleModel::getTexturedModelData);

        EntityRendererRegistry.register(ModEntityTypes.SONIC_CYCLE, SonicCycleEntityRenderer::new);

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
        });
    }
}
