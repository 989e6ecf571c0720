/*
 * Checks what starting the loader leaves behind: the default config file, the item, the entity
 * type with its attributes, the four payloads with their codecs and receivers, the model layer and
 * the renderer. It also checks that data generation creates no output folder.
 */
package com.fentador.soniccycle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fentador.soniccycle.client.renderer.SonicCycleEntityRenderer;
import com.fentador.soniccycle.config.SonicCycleConfig;
import com.fentador.soniccycle.entity.ModEntityModelLayers;
import com.fentador.soniccycle.entity.SonicCycleEntity;
import com.fentador.soniccycle.item.SonicCycleItem;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import host.Game;
import me.shedaniel.autoconfig.AutoConfig;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadingTest {
    @TempDir
    static Path dir;

    private static class_2960 id(String path) {
        return class_2960.method_60655("soniccycle", path);
    }

    @Test
    void loaderStartRegistersEverything() throws Exception {
        // Building a Game runs the loader's start, which must write the config file with its
        // defaults.
        new Game(dir);
        String config = Files.readString(dir.resolve("config/soniccycle.json"));
        // Defaults are tiltFactor 2.0 and screenTiltFactor 0.5; the file's text is shown if the
        // check fails.
        assertTrue(config.contains("\"tiltFactor\": 2.0") && config.contains("\"screenTiltFactor\": 0.5"), config);
        assertInstanceOf(SonicCycleItem.class, class_7923.field_41178.entries().get(id("sonic_cycle")));
        assertNotNull(class_7923.field_41172.entries().get(id("sonic_cycle")));
        class_1299<?> type = class_7923.field_41177.entries().get(id("sonic_cycle"));
        SonicCycleEntity cycle = (SonicCycleEntity) type.create(new class_3218());
        // A newly created cycle starts with 10 on field_23716 and 10 health.
        assertEquals(10.0, cycle.method_45325(class_5134.field_23716));
        assertEquals(10.0F, cycle.getHealth());
        // Each client-to-server payload needs both a codec and a server receiver under its id.
        for (String payload : List.of("soniccyclepositionc2s", "soniccyclevelocityc2s")) {
            assertTrue(PayloadTypeRegistry.playC2S().codecs.containsKey(id(payload)));
            assertTrue(ServerPlayNetworking.RECEIVERS.containsKey(id(payload)));
        }
        // Each server-to-client payload needs both a codec and a client receiver under its id.
        for (String payload : List.of("otherplayerridings2c", "soniccyclevelocitys2c")) {
            assertTrue(PayloadTypeRegistry.playS2C().codecs.containsKey(id(payload)));
            assertTrue(ClientPlayNetworking.RECEIVERS.containsKey(id(payload)));
        }
        assertNotNull(EntityModelLayerRegistry.LAYERS.get(ModEntityModelLayers.SONIC_CYCLE));
        assertNotNull(EntityRendererRegistry.RENDERERS.get(type));
        // A second Game's renderer table must map the cycle type to SonicCycleEntityRenderer.
        assertInstanceOf(SonicCycleEntityRenderer.class, new Game(dir).renderers.get(type));
        assertEquals(2.0F, AutoConfig.getConfigHolder(SonicCycleConfig.class).getConfig().tiltFactor);
    }

    @Test
    void dataGenerationWritesNothing() throws Exception {
        Launcher.gameDir = dir;
        Path output = dir.resolve("generated");
        Launcher.datagen(output);
        // The output directory must not even be created.
        assertFalse(Files.exists(output));
    }
}
