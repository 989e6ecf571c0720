// Stand-in for Minecraft 1.21.1's EntityPose.
package net.minecraft;

public enum class_4050 {
    STANDING, CROUCHING, SWIMMING
}
