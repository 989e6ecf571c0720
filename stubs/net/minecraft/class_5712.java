// Stand-in for Minecraft 1.21.1's GameEvent.
package net.minecraft;

public class class_5712 {
    public static final class_6880.class_6883<class_5712> field_28736 = new class_6880.class_6883<>(new class_5712());
    public static final class_6880.class_6883<class_5712> field_37676 = new class_6880.class_6883<>(new class_5712());
}
