// Stand-in for Minecraft 1.21.1's Leashable.
package net.minecraft;

public interface class_9817 {
    class class_9818 {
    }
}
