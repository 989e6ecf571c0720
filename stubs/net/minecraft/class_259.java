// Stand-in for Minecraft 1.21.1's VoxelShapes.
package net.minecraft;

import java.util.List;

public class class_259 {
    public static final class_265 EMPTY = new class_265(List.of());
    public static final class_265 FULL = method_1078(new class_238(0, 0, 0, 1, 1, 1));

    public static class_265 method_1078(class_238 box) { return new class_265(List.of(box)); }

    public static boolean method_1074(class_265 a, class_265 b, class_247 f) {
        // The first operand is always true here, unlike Minecraft.
        return a.boxes.stream().anyMatch(x -> b.boxes.stream().anyMatch(y -> f.apply(true, x.intersects(y))));
    }
}
