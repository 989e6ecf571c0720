// Stand-in for Minecraft 1.21.1's VertexConsumer.
package net.minecraft;

public interface class_4588 {
    void vertex(float x, float y, float z, int light);
}
