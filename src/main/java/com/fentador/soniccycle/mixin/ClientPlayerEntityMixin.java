/*
 * Passes the local player's movement input to a ridden SonicCycleEntity at the end of every riding
 * tick, and queues the cycle's moving sound when the player starts riding one. Both injections
 * only add behaviour and leave the vanilla method to run as usual.
 */
package com.fentador.soniccycle.mixin;

import com.fentador.soniccycle.client.sound.MovingSonicCycleSoundInstance;
import com.fentador.soniccycle.client.sound.SonicCycleSoundManager;
import com.fentador.soniccycle.entity.SonicCycleEntity;
import com.mojang.authlib.GameProfile;

import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_744;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_746.class)
public abstract class ClientPlayerEntityMixin extends class_742 {

    @Shadow public class_744 field_3913;

    @Shadow private boolean field_3942;

    @Shadow protected final class_310 field_3937;

    /**
     * Mixin does not merge this constructor into the target. It exists so the class compiles
     * against class_742's constructor.
     */
    public ClientPlayerEntityMixin(class_638 world, GameProfile profile, class_310 client) {
        super(world, profile);
        field_3937 = client;
    }

    @Inject(method = "tickRiding", at = @At("TAIL"))
    private void tickRidingSonicCycle(CallbackInfo ci){
        if (this.method_49694() instanceof SonicCycleEntity sonicCycle){
            // The five flags of field_3913 are forwarded in this order. setInputs receives them
            // each tick the player rides a SonicCycleEntity.
            sonicCycle.setInputs(field_3913.field_3908, field_3913.field_3906, field_3913.field_3910, field_3913.field_3909, field_3913.field_3904);
            // The four directional flags are OR-ed in, so field_3942 becomes true when any is
            // pressed but is never cleared here. field_3904 goes only to setInputs.
            field_3942 |= field_3913.field_3908 || field_3913.field_3906 || field_3913.field_3910 || field_3913.field_3909;
        }
    }

    @Inject(method = "startRiding", at = @At("HEAD"))
    private void startRidingSonicCycle(class_1297 entity, boolean force, CallbackInfoReturnable<Boolean> cir){
        if (entity instanceof SonicCycleEntity sonicCycle){
            // This runs at HEAD, before vanilla decides the mount, so the sound is queued even if
            // startRiding then returns false.
            SonicCycleSoundManager.getInstance().play(new MovingSonicCycleSoundInstance(sonicCycle));
        }
    }
}
