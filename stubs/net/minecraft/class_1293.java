// Stand-in for Minecraft 1.21.1's StatusEffectInstance.
package net.minecraft;

public class class_1293 {
}
