// Stand-in for Minecraft 1.21.1's DefaultAttributeContainer.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
    public static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();
    final Map<class_6880<Double>, Double> values;

    class_5132(Map<class_6880<Double>, Double> values) { this.values = values; }

    /**
     * Missing attributes give the attribute's default here; Minecraft throws
     * IllegalArgumentException.
     */
    public double get(class_6880<Double> attribute) { return values.getOrDefault(attribute, attribute.value()); }

    public static class class_5133 {
        final Map<class_6880<Double>, Double> values = new HashMap<>();

        public class_5133 method_26868(class_6880<Double> attribute, double value) { values.put(attribute, value); return this; }

        public class_5132 build() { return new class_5132(values); }
    }
}
