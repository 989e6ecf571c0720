// Stand-in for Minecraft 1.21.1's Dismounting.
package net.minecraft;

public class class_5275 {
    public static boolean method_27932(double height) { return !Double.isInfinite(height) && height < 1.0; }

    public static boolean method_33353(class_1941 world, class_243 pos, class_1309 entity, class_4050 pose) {
        return ((class_1937) world).isSpaceEmpty(entity.boxAt(pos.field_1352, pos.field_1351, pos.field_1350, pose));
    }
}
