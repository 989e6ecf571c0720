// Stand-in for Minecraft 1.21.1's ItemEntity.
package net.minecraft;

public class class_1542 extends class_1297 {
    public class_1799 stack;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) { super(type, world); }
}
