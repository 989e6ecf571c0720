// Stand-in for Minecraft 1.21.1's CollisionView.
package net.minecraft;

public interface class_1941 extends class_1922 {
}
