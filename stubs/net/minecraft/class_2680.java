// Stand-in for Minecraft 1.21.1's BlockState, with the few blocks the world here is built of.
package net.minecraft;

public class class_2680 {
    public static final class_2680 AIR = new class_2680(new class_2248(0.6F, class_259.EMPTY), class_3610.EMPTY);
    public static final class_2680 STONE = new class_2680(new class_2248(0.6F, class_259.FULL), class_3610.EMPTY);
    public static final class_2680 ICE = new class_2680(new class_2248(0.98F, class_259.FULL), class_3610.EMPTY);
    public static final class_2680 LILY_PAD = new class_2680(new class_2553(), class_3610.EMPTY);
    public static final class_2680 WATER = water(true, 8.0F / 9.0F);
    private final class_2248 block;
    final class_3610 fluid;

    public class_2680(class_2248 block, class_3610 fluid) { this.block = block; this.fluid = fluid; }

    public static class_2680 water(boolean still, float height) { return new class_2680(AIR.block, new class_3610(still, height)); }

    public class_2248 method_26204() { return block; }

    /**
     * Ignores world and position, returning the block's fixed shape; Minecraft's version asks the
     * block.
     */
    public class_265 method_26220(class_1922 world, class_2338 pos) { return block.shape; }
}
