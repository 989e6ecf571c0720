/*
 * Rolls the view while the local player rides a SonicCycleEntity, by an angle proportional to the
 * cycle's yaw velocity. Both injections run just before the call to tiltViewWhenHurt: one in
 * renderHand for the first-person hand and one in renderWorld for the world. Each adds the same
 * kind of rotation to the captured matrix stack. The factor comes from the AutoConfig holder,
 * reread on every call into the shared static config field.
 */
package com.fentador.soniccycle.mixin;

import com.fentador.soniccycle.config.SonicCycleConfig;
import com.fentador.soniccycle.entity.SonicCycleEntity;
import com.llamalad7.mixinextras.sugar.Local;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_757;
import net.minecraft.class_7833;
import net.minecraft.class_9779;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_757.class)
public class GameRendererMixin {

	@Shadow @Final class_310 field_4015;
    @Unique
	private static SonicCycleConfig config;

	// Tilts the first-person hand view with the sonic cycle's yaw velocity
	@Inject(
			method = "renderHand",
			at = @At(value = "INVOKE",
					target = "Lnet/minecraft/client/render/GameRenderer;tiltViewWhenHurt(Lnet/minecraft/client/util/math/MatrixStack;F)V"))
	private void tiltViewHandSonicCycle(class_4184 camera, float tickDelta, Matrix4f matrix4f, CallbackInfo ci, @Local class_4587 matrixStack){
        // The config is reread each frame, so a changed screenTiltFactor applies at once.
        config = AutoConfig.getConfigHolder(SonicCycleConfig.class).getConfig();

		// method_5854 is consulted only after field_1724 is known to be non-null, and only a
		// SonicCycleEntity result tilts the view.
		if (field_4015.field_1724 != null && field_4015.field_1724.method_5854() instanceof SonicCycleEntity sonicCycle) {
			float yawVelocity = class_3532.method_16439(tickDelta, sonicCycle.prevYawVelocity, sonicCycle.yawVelocity);
			// Example: a yaw velocity of 4 with screenTiltFactor 0.5 gives a 2° rotation about
			// field_40718.
			float tilt = yawVelocity * config.screenTiltFactor;
			matrixStack.method_22907(class_7833.field_40718.rotationDegrees(tilt));
		}
	}

	@Inject(
			method = "renderWorld",
			at = @At(value = "INVOKE",
					target = "Lnet/minecraft/client/render/GameRenderer;tiltViewWhenHurt(Lnet/minecraft/client/util/math/MatrixStack;F)V"))
	private void tiltViewSonicCycle(class_9779 tickCounter, CallbackInfo ci, @Local class_4587 matrixStack, @Local class_4184 camera){
        config = AutoConfig.getConfigHolder(SonicCycleConfig.class).getConfig();

		if (field_4015.field_1724 != null && field_4015.field_1724.method_5854() instanceof SonicCycleEntity sonicCycle) {
			// renderWorld has no tickDelta parameter, so camera.method_55437() is passed in its
			// place. Otherwise this matches the hand tilt.
			float yawVelocity = class_3532.method_16439(camera.method_55437(), sonicCycle.prevYawVelocity, sonicCycle.yawVelocity);
			float tilt = yawVelocity * config.screenTiltFactor;
			matrixStack.method_22907(class_7833.field_40718.rotationDegrees(tilt));
		}
	}
}
