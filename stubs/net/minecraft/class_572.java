// Stand-in for Minecraft 1.21.1's BipedEntityModel.
package net.minecraft;

import java.util.List;

public class class_572<T extends class_1309> extends class_583<T> {
    /**
     * Arms are left out; Minecraft's biped model also has right and left arms.
     */
    private static final List<String> PARTS = List.of("head", "hat", "body", "right_leg", "left_leg");
    public final class_630 field_3398, field_3394, field_3391, field_3392, field_3397;

    public class_572(class_630 root) {
        field_3398 = root.method_32086("head");
        field_3394 = root.method_32086("hat");
        field_3391 = root.method_32086("body");
        field_3392 = root.method_32086("right_leg");
        field_3397 = root.method_32086("left_leg");
    }

    public static class_5607 modelData() {
        class_5609 data = new class_5609();
        PARTS.forEach(name -> data.method_32111().method_32117(name, class_5606.method_32108().method_32098(-4, 0, -2, 8, 12, 4, new class_5605(0)), class_5603.method_32090(0, 0, 0)));
        return class_5607.method_32110(data, 64, 64);
    }

    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        method_17087(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
    }

    public void method_17087(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        for (class_630 part : List.of(field_3398, field_3394, field_3391, field_3392, field_3397)) {
            part.field_3656 = part == field_3392 || part == field_3397 ? 12.0F : 0.0F;
            part.field_3655 = 0.0F;
            part.field_3654 = 0.0F;
            part.field_3674 = 0.0F;
        }
        // Only head yaw is set; Minecraft also applies head pitch and swings limbs by limbAngle.
        field_3398.field_3675 = headYaw * 0.017453292F;
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        for (class_630 part : List.of(field_3398, field_3394, field_3391, field_3392, field_3397)) {
            part.method_22699(matrices, vertices, light, overlay, color);
        }
    }
}
