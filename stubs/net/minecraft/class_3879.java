// Stand-in for Minecraft 1.21.1's Model.
package net.minecraft;

public abstract class class_3879 {
    public abstract void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color);

    public final void method_60879(class_4587 matrices, class_4588 vertices, int light, int overlay) { method_2828(matrices, vertices, light, overlay, -1); }
}
