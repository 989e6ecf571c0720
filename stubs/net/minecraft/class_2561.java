// Stand-in for Minecraft 1.21.1's Text.
package net.minecraft;

public interface class_2561 {
    String getString();

    static class_2561 method_43470(String text) { return () -> text; }
}
