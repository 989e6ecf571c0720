// Stand-in for Fabric Loader's launch: boots the real Mixin on the game stand-in and calls the mod's entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class Launcher {
    public static Path gameDir = Path.of("run");
    private static final JsonObject MOD = JsonParser.parseReader(new InputStreamReader(
            Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    private static final List<Throwable> FAILURES = new ArrayList<>();
    private static boolean booted, started;

    public static void main(String[] args) throws ReflectiveOperationException {
        boot();
        Class.forName(args[0]).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    }

    public static synchronized void boot() {
        if (booted) {
            return;
        }
        booted = true;
        Instrumentation instrumentation = ByteBuddyAgent.install();
        for (Class<?> loaded : instrumentation.getAllLoadedClasses()) {
            if (loaded.getName().startsWith("net.minecraft.")) {
                throw new IllegalStateException(loaded.getName() + " was loaded before Mixin could transform it");
            }
        }
        MixinBootstrap.init();
        MOD.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        try {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        MixinExtrasBootstrap.init();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only classes under net/minecraft/ go through Mixin here, while Fabric's class
                // loader hands every game and mod class it loads to Mixin.
                if (name == null || !name.startsWith("net/minecraft/")) {
                    return null;
                }
                try {
                    return MixinService.transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    t.printStackTrace();
                    FAILURES.add(t);
                    return null;
                }
            }
        });
    }

    public static synchronized void start() {
        boot();
        if (!started) {
            started = true;
            MixinEnvironment.getCurrentEnvironment().audit();
            if (!FAILURES.isEmpty()) {
                throw new IllegalStateException("Mixins could not be applied", FAILURES.get(0));
            }
            entrypoints("main").forEach(e -> ((ModInitializer) e).onInitialize());
            entrypoints("client").forEach(e -> ((ClientModInitializer) e).onInitializeClient());
        }
    }

    public static void datagen(Path output) {
        start();
        FabricDataGenerator generator = new FabricDataGenerator(output);
        entrypoints("fabric-datagen").forEach(e -> ((DataGeneratorEntrypoint) e).onInitializeDataGenerator(generator));
        generator.run();
    }

    private static List<Object> entrypoints(String key) {
        List<Object> list = new ArrayList<>();
        // Each entrypoint value is taken only as a class name and built with its no-arg
        // constructor, whereas Fabric also accepts member references and language adapters. A key
        // that is absent from the entrypoints object makes this loop fail, where Fabric just finds
        // no entrypoints.
        for (JsonElement name : MOD.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            try {
                list.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return list;
    }
}
