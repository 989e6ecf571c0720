// Replacement for Cloth Config's AutoConfig GsonConfigSerializer: config/<name>.json, defaults written when absent.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import net.fabricmc.loader.impl.Launcher;

public class GsonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final Path path;
    private final Class<T> configClass;

    public GsonConfigSerializer(Config definition, Class<T> configClass) {
        this.path = Launcher.gameDir.resolve("config").resolve(definition.name() + ".json");
        this.configClass = configClass;
    }

    @Override
    public T deserialize() {
        try {
            if (Files.exists(path)) {
                return GSON.fromJson(Files.readString(path), configClass);
            }
            T config = configClass.getDeclaredConstructor().newInstance();
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(config));
            return config;
        } catch (IOException | ReflectiveOperationException e) {
            // Failures come out as an unchecked IllegalStateException here, whereas Cloth Config's
            // serializer reports them as its own checked SerializationException.
            throw new IllegalStateException("Cannot load " + path, e);
        }
    }
}
