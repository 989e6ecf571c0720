// Stand-in for Minecraft 1.21.1's RotationAxis.
package net.minecraft;

import org.joml.Quaternionf;

/**
 * Only two of the game's six axes.
 */
public interface class_7833 {
    class_7833 field_40718 = angle -> new Quaternionf().rotationZ(angle);
    class_7833 POSITIVE_Y = angle -> new Quaternionf().rotationY(angle);

    Quaternionf rotation(float angle);

    default Quaternionf rotationDegrees(float degrees) { return rotation((float) Math.toRadians(degrees)); }
}
