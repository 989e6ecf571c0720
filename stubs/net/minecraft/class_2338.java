// Stand-in for Minecraft 1.21.1's BlockPos.
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) { super(x, y, z); }

    public static class_2338 method_49637(double x, double y, double z) { return new class_2338(class_3532.method_15357(x), class_3532.method_15357(y), class_3532.method_15357(z)); }

    public class_2338 method_10074() { return new class_2338(x, y - 1, z); }

    /**
     * Minecraft's BlockPos has no such method; this stub adds it.
     */
    public String key() { return x + "," + y + "," + z; }

    public static class class_2339 extends class_2338 {
        public class_2339() { super(0, 0, 0); }

        public class_2339 method_10103(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
    }
}
