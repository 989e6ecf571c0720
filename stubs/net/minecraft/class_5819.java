// Stand-in for Minecraft 1.21.1's Random.
package net.minecraft;

public interface class_5819 {
    long method_43055();

    static class_5819 create() { return new java.util.Random()::nextLong; }
}
