// Stand-in for Minecraft 1.21.1's TrackedPosition.
package net.minecraft;

public class class_7422 {
    class_243 pos = class_243.field_1353;

    public class_243 method_60933() { return pos; }
}
