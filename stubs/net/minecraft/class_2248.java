// Stand-in for Minecraft 1.21.1's Block.
package net.minecraft;

public class class_2248 {
    private final float slipperiness;
    final class_265 shape;

    /**
     * Minecraft's Block takes Settings instead.
     */
    public class_2248(float slipperiness, class_265 shape) { this.slipperiness = slipperiness; this.shape = shape; }

    public float method_9499() { return slipperiness; }
}
