/*
 * Leans a SonicCycleEntity, and any player it is returned for by method_49694, sideways when their
 * transforms are set up. The angle grows with the cycle's yaw velocity. The rotation is added at
 * RETURN, after vanilla's own transforms. Both branches use the same velocities and tiltFactor, so
 * the rider and the cycle lean by the same angle.
 */
package com.fentador.soniccycle.mixin;

import com.fentador.soniccycle.config.SonicCycleConfig;
import com.fentador.soniccycle.entity.SonicCycleEntity;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_922.class)
public abstract class LivingEntityRendererMixin<T extends class_1309> extends class_897<T> {
    @Unique
    private static SonicCycleConfig config;

    protected LivingEntityRendererMixin(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Inject(
            method = "setupTransforms",
            at = @At("RETURN")
    )
    private void addSonicCycleTilt(T entity, class_4587 matrices, float animationProgress, float bodyYaw, float tickDelta, float scale, CallbackInfo ci) {
        // The config is fetched before either check so both branches read the current tiltFactor.
        config = AutoConfig.getConfigHolder(SonicCycleConfig.class).getConfig();

        if (entity instanceof SonicCycleEntity sonicCycle) {
            float interpolatedVelocity = class_3532.method_16439(tickDelta, sonicCycle.prevYawVelocity, sonicCycle.yawVelocity);
            // The sign is negated. For example, a value of 3 with tiltFactor 2 rotates the model
            // by −6°.
            float tilt = -interpolatedVelocity * config.tiltFactor;
            matrices.method_22907(class_7833.field_40718.rotationDegrees(tilt));

        }

        // For a rider, the cycle is reached through method_49694. The tilt repeats the formula
        // above, so the rider matches its cycle's lean.
        if (entity instanceof class_1657 player && player.method_49694() instanceof SonicCycleEntity sonicCycle) {
            float interpolatedVelocity = class_3532.method_16439(tickDelta, sonicCycle.prevYawVelocity, sonicCycle.yawVelocity);
            float tilt = -interpolatedVelocity * config.tiltFactor;
            matrices.method_22907(class_7833.field_40718.rotationDegrees(tilt));
        }
    }
}
