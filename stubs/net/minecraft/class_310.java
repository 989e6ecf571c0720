// Stand-in for Minecraft 1.21.1's MinecraftClient: one client of the game, with its server player.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public final class_638 field_1687 = new class_638();
    public class_746 field_1724;
    public class_3222 serverPlayer;
    public final class_1144 soundManager = new class_1144();
    public final class_757 gameRenderer = new class_757(this);
    public final class_329 inGameHud = new class_329(this);

    public static class_310 method_1551() { return instance; }

    public static void setInstance(class_310 client) { instance = client; }

    public class_1144 method_1483() { return soundManager; }
}
