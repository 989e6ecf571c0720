// Stand-in for Minecraft 1.21.1's RenderPhase.
package net.minecraft;

public class class_4668 {
    public static final class_5942 field_29414 = new class_5942();
    public static final class_4686 field_21350 = new class_4686();
    public final String name;

    /**
     * Drops begin and end actions, which Minecraft stores and runs around drawing.
     */
    public class_4668(String name, Runnable begin, Runnable end) { this.name = name; }

    public static class class_5939 extends class_4668 {
        final class_2960 id;

        class_5939(class_2960 id) { super("texture", () -> { }, () -> { }); this.id = id; }
    }

    public static class class_4683 extends class_5939 {
        /**
         * Ignores blur and mipmap.
         */
        public class_4683(class_2960 id, boolean blur, boolean mipmap) { super(id); }
    }

    public static class class_4685 extends class_4668 {
        public class_4685(String name, Runnable begin, Runnable end) { super(name, begin, end); }
    }

    public static class class_4686 extends class_4668 {
        class_4686() { super("write_mask_state", () -> { }, () -> { }); }
    }

    public static class class_5942 extends class_4668 {
        class_5942() { super("shader", () -> { }, () -> { }); }
    }
}
