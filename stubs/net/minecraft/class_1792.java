// Stand-in for Minecraft 1.21.1's Item.
package net.minecraft;

public class class_1792 implements class_1935 {
    public class_1792(class_1793 settings) { }

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    public static class class_1793 {
        /**
         * Ignores maxCount, which Minecraft stores.
         */
        public class_1793 method_7889(int maxCount) { return this; }
    }
}
