// Stand-in for Minecraft 1.21.1's ModelData.
package net.minecraft;

public class class_5609 {
    final class_5610 root = new class_5610(new class_5606(), class_5603.method_32090(0, 0, 0));

    public class_5610 method_32111() { return root; }
}
