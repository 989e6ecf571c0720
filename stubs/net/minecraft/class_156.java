// Stand-in for Minecraft 1.21.1's Util.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class class_156 {
    public static <T, U, R> BiFunction<T, U, R> method_34865(BiFunction<T, U, R> f) {
        Map<List<Object>, R> cache = new HashMap<>();
        // Null arguments throw, since List.of rejects nulls; Minecraft's pair keys accept them.
        return (t, u) -> cache.computeIfAbsent(List.of(t, u), k -> f.apply(t, u));
    }
}
