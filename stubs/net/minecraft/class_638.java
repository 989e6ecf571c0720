// Stand-in for Minecraft 1.21.1's ClientWorld: keeps the particles it was asked to add.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
    public final List<Particle> particles = new ArrayList<>();

    public class_638() { super(true); }

    public void method_8406(class_2394 type, double x, double y, double z, double vx, double vy, double vz) { particles.add(new Particle(type, x, y, z)); }

    public record Particle(class_2394 type, double x, double y, double z) {
    }
}
