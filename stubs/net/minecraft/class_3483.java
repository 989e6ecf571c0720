// Stand-in for Minecraft 1.21.1's EntityTypeTags.
package net.minecraft;

public class class_3483 {
    public static final class_6862<class_1299<?>> field_47578 = new class_6862<>(class_2960.method_60655("minecraft", "can_turn_in_boats"));
}
