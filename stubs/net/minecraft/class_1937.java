// Stand-in for Minecraft 1.21.1's World: blocks by position, entities, rules and the sounds played.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 implements class_1941 {
    public final boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    private Map<String, class_2680> blocks = new HashMap<>();
    private final class_1928 gameRules = new class_1928();
    private final class_8921 tickManager = new class_8921();
    private final class_5819 random = class_5819.create();
    private final class_8109 damageSources = new class_8109();

    protected class_1937(boolean isClient) { field_9236 = isClient; }

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos.key(), class_2680.AIR); }

    public void setBlockState(class_2338 pos, class_2680 state) { blocks.put(pos.key(), state); }

    public void shareBlocks(class_1937 other) { blocks = other.blocks; }

    public class_3610 method_8316(class_2338 pos) { return method_8320(pos).fluid; }

    public boolean method_22351(class_2338 pos) { return method_8316(pos).method_15767(class_3486.field_15517); }

    public double method_30347(class_2338 pos) {
        double top = top(pos);
        // A block below whose top is at 0.5 gives -0.5 here; Minecraft returns negative infinity
        // unless that top is at least 1.
        return top > 0 ? top : top(pos.method_10074()) - 1;
    }

    private double top(class_2338 pos) {
        return method_8320(pos).method_26220(this, pos).boxes.stream().mapToDouble(b -> b.field_1325).max().orElse(Double.NEGATIVE_INFINITY);
    }

    public List<class_238> collisionBoxes(class_238 a, class_238 b) {
        List<class_238> boxes = new ArrayList<>();
        for (int x = (int) Math.floor(Math.min(a.field_1323, b.field_1323)) - 1; x <= Math.max(a.field_1320, b.field_1320) + 1; x++) {
            for (int y = (int) Math.floor(Math.min(a.field_1322, b.field_1322)) - 1; y <= Math.max(a.field_1325, b.field_1325) + 1; y++) {
                for (int z = (int) Math.floor(Math.min(a.field_1321, b.field_1321)) - 1; z <= Math.max(a.field_1324, b.field_1324) + 1; z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    boxes.addAll(method_8320(pos).method_26220(this, pos).method_1096(x, y, z).boxes);
                }
            }
        }
        return boxes;
    }

    /**
     * Checks block shapes only; Minecraft's check also counts entity collisions and the world
     * border.
     */
    public boolean isSpaceEmpty(class_238 box) { return collisionBoxes(box, box).stream().noneMatch(box::intersects); }

    public class_1928 method_8450() { return gameRules; }

    public class_8109 method_48963() { return damageSources; }

    public class_8921 method_54719() { return tickManager; }

    public class_5819 method_8409() { return random; }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    public class_1297 method_8469(int id) { return entities.stream().filter(e -> e.method_5628() == id).findFirst().orElse(null); }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        return entities.stream().filter(e -> e != except && !e.method_31481() && e.method_5829().intersects(box)).toList();
    }

    public void method_47967(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, long seed) {
        sounds.add(new Sound(sound, x, y, z));
    }

    public void tickEntities() {
        for (class_1297 e : List.copyOf(entities)) {
            if (!e.method_31481() && !e.method_5765()) {
                e.method_5773();
                tickPassengers(e);
            }
        }
        entities.removeIf(class_1297::method_31481);
    }

    private static void tickPassengers(class_1297 vehicle) {
        for (class_1297 passenger : List.copyOf(vehicle.method_5685())) {
            passenger.method_5842();
            tickPassengers(passenger);
        }
    }

    public record Sound(class_3414 sound, double x, double y, double z) {
    }
}
