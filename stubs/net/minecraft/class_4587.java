// Stand-in for Minecraft 1.21.1's MatrixStack.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public class_4587() { stack.add(new Matrix4f()); }

    /**
     * Minecraft returns an Entry holding also a normal matrix.
     */
    public Matrix4f peek() { return stack.getLast(); }

    public void method_22903() { stack.add(new Matrix4f(peek())); }

    public void method_22909() { stack.removeLast(); }

    public void method_22907(Quaternionf rotation) { peek().rotate(rotation); }
}
