// Stand-in for Minecraft 1.21.1's InGameHud: draws the mount's hearts.
package net.minecraft;

public class class_329 {
    private final class_310 client;

    public class_329(class_310 client) { this.client = client; }

    public void render(class_332 context) { method_1741(context); }

    private class_1309 method_1734() { return client.field_1724 != null && client.field_1724.method_5854() instanceof class_1309 mount ? mount : null; }

    private void method_1741(class_332 context) {
        class_1309 mount = method_1734();
        if (mount != null) {
            // Uses current health uncapped; Minecraft counts from max health, capped at 30.
            context.hearts += (int) Math.ceil(mount.getHealth() / 2);
        }
    }
}
