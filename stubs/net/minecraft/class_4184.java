// Stand-in for Minecraft 1.21.1's Camera.
package net.minecraft;

public class class_4184 {
    float lastTickDelta;

    public float method_55437() { return lastTickDelta; }
}
