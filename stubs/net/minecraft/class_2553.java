// Stand-in for Minecraft 1.21.1's LilyPadBlock.
package net.minecraft;

public class class_2553 extends class_2248 {
    public class_2553() { super(0.6F, class_259.method_1078(new class_238(0.0625, 0, 0.0625, 0.9375, 0.09375, 0.9375))); }
}
