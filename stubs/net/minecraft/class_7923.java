// Stand-in for Minecraft 1.21.1's Registries.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_7923 {
    public static final class_2378<class_3414> field_41172 = registry();
    public static final class_7922<class_1299<?>> field_41177 = registry();
    public static final class_7922<class_1792> field_41178 = registry();

    /**
     * Starts empty, unlike the game's filled registries.
     */
    private static <T> class_7922<T> registry() {
        Map<class_2960, T> map = new LinkedHashMap<>();
        return () -> map;
    }
}
