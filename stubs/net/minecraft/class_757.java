// Stand-in for Minecraft 1.21.1's GameRenderer: keeps the world and hand view matrices it set up.
package net.minecraft;

import org.joml.Matrix4f;

public class class_757 {
    final class_310 field_4015;
    private final class_4184 camera = new class_4184();
    public Matrix4f worldView, handView;

    public class_757(class_310 client) { field_4015 = client; }

    public void method_3188(class_9779 tickCounter) {
        class_4184 camera = this.camera;
        camera.lastTickDelta = tickCounter.delta();
        class_4587 matrices = new class_4587();
        method_3198(matrices, camera.method_55437());
        worldView = matrices.peek();
        method_3172(camera, camera.method_55437(), new Matrix4f(worldView));
    }

    public void method_3172(class_4184 camera, float tickDelta, Matrix4f matrix4f) {
        class_4587 matrices = new class_4587();
        method_3198(matrices, tickDelta);
        handView = matrices.peek();
    }

    /**
     * Empty here, leaving both saved matrices untransformed; the game's method tilts or bobs the
     * view.
     */
    private void method_3198(class_4587 matrices, float tickDelta) { }
}
