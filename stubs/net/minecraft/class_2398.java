// Stand-in for Minecraft 1.21.1's ParticleTypes.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_38908 = new class_2400();
    public static final class_2400 field_46911 = new class_2400();
}
