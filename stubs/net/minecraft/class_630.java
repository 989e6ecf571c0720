// Stand-in for Minecraft 1.21.1's ModelPart: draws 24 vertices a cuboid, moved by its pivot and rotation.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.joml.Vector3f;

public class class_630 {
    public float field_3657, field_3656, field_3655, field_3654, field_3675, field_3674;
    private final List<float[]> cuboids;
    private final Map<String, class_630> children;

    class_630(List<float[]> cuboids, Map<String, class_630> children) { this.cuboids = cuboids; this.children = children; }

    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        matrices.method_22903();
        matrices.peek().translate(field_3657 / 16, field_3656 / 16, field_3655 / 16).rotateZYX(field_3674, field_3675, field_3654);
        for (float[] c : cuboids) {
            for (int i = 0; i < 24; i++) {
                // Bits 0 to 2 of i pick a corner, so the eight corners repeat three times, not
                // Minecraft's six textured quads.
                Vector3f p = matrices.peek().transformPosition(new Vector3f(c[0] + (i & 1) * c[3], c[1] + (i >> 1 & 1) * c[4], c[2] + (i >> 2 & 1) * c[5]).div(16));
                vertices.vertex(p.x, p.y, p.z, light);
            }
        }
        children.values().forEach(child -> child.method_22699(matrices, vertices, light, overlay, color));
        matrices.method_22909();
    }
}
