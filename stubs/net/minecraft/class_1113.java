// Stand-in for Minecraft 1.21.1's SoundInstance.
package net.minecraft;

public interface class_1113 {
    static class_5819 method_43221() { return class_5819.create(); }

    default boolean method_26273() { return true; }

    default boolean method_4785() { return false; }
}
