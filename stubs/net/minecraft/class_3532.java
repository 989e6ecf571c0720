// Stand-in for Minecraft 1.21.1's MathHelper.
package net.minecraft;

public class class_3532 {
    public static final float field_15724 = (float) Math.sqrt(2);

    public static int method_15357(double v) { return (int) Math.floor(v); }

    public static int method_15384(double v) { return (int) Math.ceil(v); }

    /**
     * Exact sine here, and cosine below; Minecraft's MathHelper reads a lookup table, so values
     * differ slightly.
     */
    public static float method_15374(float v) { return (float) Math.sin(v); }

    public static float method_15362(float v) { return (float) Math.cos(v); }

    public static float method_15363(float v, float min, float max) { return v < min ? min : Math.min(v, max); }

    public static float method_15379(float v) { return Math.abs(v); }

    public static float method_15393(float degrees) {
        float d = degrees % 360.0F;
        return d >= 180.0F ? d - 360.0F : d < -180.0F ? d + 360.0F : d;
    }

    public static double method_16436(double delta, double start, double end) { return start + delta * (end - start); }

    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }
}
