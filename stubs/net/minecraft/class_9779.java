// Stand-in for Minecraft 1.21.1's RenderTickCounter.
package net.minecraft;

public interface class_9779 {
    float delta();
}
