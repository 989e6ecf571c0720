// Stand-in for Minecraft 1.21.1's EntityType.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> PLAYER = new class_1299<>((t, w) -> new class_1657(w, new GameProfile(UUID.randomUUID(), "player")), 0.6F, 1.8F);
    public static final class_1299<class_1309> ZOMBIE = new class_1299<>(class_1309::new, 0.6F, 1.95F);
    public static final class_1299<class_1429> PIG = new class_1299<>(class_1429::new, 0.9F, 0.9F);
    public static final class_1299<class_7260> WARDEN = new class_1299<>(class_7260::new, 0.9F, 2.9F);
    public static final class_1299<class_1542> ITEM = new class_1299<>(class_1542::new, 0.25F, 0.25F);
    final class_4049<T> factory;
    public final class_4048 dimensions;

    class_1299(class_4049<T> factory, float width, float height) { this.factory = factory; this.dimensions = new class_4048(width, height); }

    public T create(class_1937 world) { return factory.create(this, world); }

    /**
     * Always false here; Minecraft checks the type's registry entry against the tag.
     */
    public boolean method_20210(class_6862<class_1299<?>> tag) { return false; }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        /**
         * Both stay 0 unless method_17687 is called; Minecraft's builder defaults to 0.6 by 1.8.
         */
        private float width, height;

        private class_1300(class_4049<T> factory) { this.factory = factory; }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) { return new class_1300<>(factory); }

        public class_1300<T> method_17687(float width, float height) { this.width = width; this.height = height; return this; }

        public class_1299<T> build() { return new class_1299<>(factory, width, height); }
    }
}
