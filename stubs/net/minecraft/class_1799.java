// Stand-in for Minecraft 1.21.1's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    /**
     * Its count is 1 here; Minecraft's empty stack has count 0.
     */
    public static final class_1799 field_8037 = new class_1799(null);
    public final class_1792 item;
    public int count = 1;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) { this.item = (class_1792) item; }

    public Object method_57379(class_9331<?> type, Object value) { return components.put(type, value); }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) { return (T) components.get(type); }

    public void method_7934(int amount) { count -= amount; }
}
