// Stand-in for Minecraft 1.21.1's Direction (horizontal ones).
package net.minecraft;

public enum class_2350 {
    SOUTH, WEST, NORTH, EAST;

    public static class_2350 fromYaw(float yaw) { return values()[Math.floorMod(Math.round(yaw / 90.0F), 4)]; }

    public class_2350 method_10170() { return values()[(ordinal() + 1) % 4]; }
}
