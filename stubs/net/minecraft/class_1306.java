// Stand-in for Minecraft 1.21.1's Arm.
package net.minecraft;

public enum class_1306 {
    RIGHT
}
