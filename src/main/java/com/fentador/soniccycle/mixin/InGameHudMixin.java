/*
 * Cancels renderMountHealth at its start when method_1734 returns a SonicCycleEntity, so no mount
 * health is drawn for the cycle.
 */
package com.fentador.soniccycle.mixin;

import com.fentador.soniccycle.entity.SonicCycleEntity;

import net.minecraft.class_1309;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class InGameHudMixin {

    @Shadow @Nullable protected abstract class_1309 method_1734();

    @Inject(
            method = "renderMountHealth",
            at = @At("HEAD"),
            cancellable = true)
    private void cancelVehicleHeartsIfOnSonicCycle(class_332 context, CallbackInfo ci){
        // instanceof is false for null, so with no such entity the vanilla method runs unchanged.
        if (this.method_1734() instanceof SonicCycleEntity) {
            ci.cancel();
        }
    }
}
