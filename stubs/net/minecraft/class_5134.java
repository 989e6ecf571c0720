// Stand-in for Minecraft 1.21.1's EntityAttributes: each attribute holds its default value.
package net.minecraft;

public class class_5134 {
    public static final class_6880<Double> field_23716 = new class_6880.class_6883<>(20.0);
    public static final class_6880<Double> field_23718 = new class_6880.class_6883<>(0.0);
}
