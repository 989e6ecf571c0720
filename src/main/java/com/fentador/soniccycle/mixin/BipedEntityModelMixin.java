/*
 * Runs after the model's setAngles and, while field_3449 is set for a player whose method_49694
 * returns a SonicCycleEntity, overwrites the pose of five shadowed parts so the rider sits leaning
 * over the cycle. Because it injects at TAIL, these values replace whatever the vanilla animation
 * computed for those parts that frame.
 */
package com.fentador.soniccycle.mixin;

import com.fentador.soniccycle.entity.SonicCycleEntity;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_572;
import net.minecraft.class_583;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_572.class)
public abstract class BipedEntityModelMixin<T extends class_1309> extends class_583<T> {
    @Shadow @Final public class_630 field_3397;

    @Shadow @Final public class_630 field_3392;

    @Shadow @Final public class_630 field_3391;

    @Shadow @Final public class_630 field_3398;

    @Shadow @Final public class_630 field_3394;

    @Inject(at = @At("TAIL"), method = "setAngles(Lnet/minecraft/entity/LivingEntity;FFFFF)V")
    private void setLimbsRidingSonicCycle(T livingEntity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch, CallbackInfo ci) {
        if (livingEntity instanceof class_1657 player && field_3449) {
            if (player.method_49694() instanceof SonicCycleEntity) {
            // 3π/8 is 67.5°. This must be set before the two parts below, because their pitch is
            // derived from it.
            field_3391.field_3654 = (float)Math.PI * 0.375f;
            field_3398.field_3656 = 1.0F;
            field_3398.field_3655 = -0.75F;
            field_3394.field_3656 = 1.0F;
            field_3394.field_3655 = -0.75F;
            // field_3392 and field_3397 get the same offsets and opposite field_3674 angles of
            // ±π/4, so the pair stays mirror-symmetric.
            field_3392.field_3656 = 4.0F;
            field_3392.field_3655 = 10.0F;
            field_3392.field_3674 = (float)(Math.PI / 4);
            // The pitch follows field_3391's pitch minus π/6: 67.5° − 30° = 37.5°. If field_3391's
            // angle above changes, this angle follows it.
            field_3392.field_3654 = (float)(field_3391.field_3654 - Math.PI / 6);
            field_3397.field_3656 = 4.0F;
            field_3397.field_3655 = 10.0F;
            field_3397.field_3674 = (float)(-Math.PI / 4);
            field_3397.field_3654 = (float)(field_3391.field_3654 - Math.PI / 6);
        }
        }
    }
}
