// Replacement for Fabric API's FabricDataGenerator: runs the providers added to it into its output folder.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class FabricDataGenerator {
    public final List<Consumer<Path>> providers = new ArrayList<>();
    private final Path output;

    public FabricDataGenerator(Path output) { this.output = output; }

    public void run() { providers.forEach(p -> p.accept(output)); }
}
