// Stand-in for Minecraft 1.21.1's TickManager.
package net.minecraft;

public class class_8921 {
    public boolean frozen;

    public boolean method_54751() { return !frozen; }
}
