// Stand-in for Minecraft 1.21.1's TrackedData.
package net.minecraft;

public class class_2940<T> {
}
