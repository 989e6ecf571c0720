// Stand-in for Minecraft 1.21.1's EntityRenderer: draws the name label where there is one.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    public static final class_1921 LABEL = new class_1921("text", null);

    protected class_897(class_5617.class_5618 context) { }

    public abstract class_2960 method_3931(T entity);

    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (hasLabel(entity)) {
            class_4588 buffer = vertexConsumers.getBuffer(LABEL);
            // Four bare vertices at the origin; the game draws the name text.
            for (int i = 0; i < 4; i++) {
                buffer.vertex(0, 0, 0, light);
            }
        }
    }

    protected boolean hasLabel(T entity) { return entity.method_5797() != null; }
}
