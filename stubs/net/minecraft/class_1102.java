// Stand-in for Minecraft 1.21.1's AbstractSoundInstance.
package net.minecraft;

public abstract class class_1102 implements class_1113 {
    public double field_5439, field_5450, field_5449;
    public float field_5442 = 1.0F, field_5441 = 1.0F;
    public boolean field_5446;
    public int field_5451;

    /**
     * Ignores its arguments, which Minecraft stores.
     */
    protected class_1102(class_3414 sound, class_3419 category, class_5819 random) { }
}
