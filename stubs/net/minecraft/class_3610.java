// Stand-in for Minecraft 1.21.1's FluidState: water, still or flowing, or none; full height under more water.
package net.minecraft;

public class class_3610 {
    public static final class_3610 EMPTY = new class_3610(true, 0);
    private final boolean still;
    private final float height;

    public class_3610(boolean still, float height) { this.still = still; this.height = height; }

    public boolean method_15767(class_6862<?> tag) { return this != EMPTY && tag == class_3486.field_15517; }

    public float method_15763(class_1922 world, class_2338 pos) { return ((class_1937) world).method_8316(new class_2338(pos.x, pos.y + 1, pos.z)) != EMPTY ? 1.0F : height; }

    public boolean method_15771() { return still; }
}
