// Stand-in for Minecraft 1.21.1's DrawContext: counts the hearts drawn.
package net.minecraft;

public class class_332 {
    public int hearts;
}
