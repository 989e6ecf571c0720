// Stand-in for Minecraft 1.21.1's RenderLayer: a name and the texture it draws with.
package net.minecraft;

public class class_1921 extends class_4668 {
    public final class_2960 texture;

    class_1921(String name, class_2960 texture) {
        super(name, () -> { }, () -> { });
        this.texture = texture;
    }

    public static class_1921 entity(class_2960 texture) { return new class_1921("entity_cutout", texture); }

    /**
     * Keeps only the name and the texture; Minecraft's layer also stores the format, draw mode,
     * buffer size, flags and other phases.
     */
    public static class_4687 method_24049(String name, class_293 format, class_293.class_5596 mode, int size, boolean crumbling, boolean translucent, class_4688 params) {
        return new class_4687(name, params.texture);
    }

    public static class class_4687 extends class_1921 {
        class_4687(String name, class_2960 texture) { super(name, texture); }
    }

    public static class class_4688 {
        final class_2960 texture;

        class_4688(class_2960 texture) { this.texture = texture; }

        public static class_4689 method_23598() { return new class_4689(); }

        public static class class_4689 {
            private class_2960 texture;

            public class_4689 method_34578(class_4668.class_5942 program) { return this; }

            public class_4689 method_34577(class_4668.class_5939 texture) { this.texture = texture.id; return this; }

            public class_4689 method_23615(class_4668.class_4685 transparency) { return this; }

            public class_4689 method_23616(class_4668.class_4686 writeMask) { return this; }

            public class_4688 method_23617(boolean affectsOutline) { return new class_4688(texture); }
        }
    }
}
