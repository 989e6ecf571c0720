/*
 * Draws the sonic cycle entity with a model baked from the SONIC_CYCLE layer, a shadow radius of
 * 0.8 and an extra glow layer on top. While the entity reports damage wobble, the entity is rocked
 * around one axis. The render override pushes a matrix frame, applies the wobble rotation, lets
 * the parent draw the model and its features, then pops the frame, so the rotation reaches only
 * this entity.
 */
package com.fentador.soniccycle.client.renderer;

import com.fentador.soniccycle.client.SonicCycleModel;
import com.fentador.soniccycle.entity.ModEntityModelLayers;
import com.fentador.soniccycle.entity.SonicCycleEntity;

import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_922;

public class SonicCycleEntityRenderer extends class_922<SonicCycleEntity, SonicCycleModel<SonicCycleEntity>> {
    public SonicCycleEntityRenderer(class_5617.class_5618 context) {
        super(context, new SonicCycleModel<>(context.method_32167(ModEntityModelLayers.SONIC_CYCLE)), 0.8F);
        // The glow feature takes this renderer as its context, so it draws with the same model
        // instance as the base pass.
        this.method_4046(new SonicCycleGlowFeatureRenderer<>(this));
    }

    @Override
    public void method_4054(SonicCycleEntity entity, float limbAngle, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
        // Wobble angle is sin(ticks)*ticks*strength/10*side. For example, 10 ticks, delta 0,
        // strength 10 and side 1 give sin(10)*10 ≈ -5.4 degrees.
        float wobbleTicks = entity.getDamageWobbleTicks() - tickDelta;
        // Strength is floored at zero so a fading wobble cannot flip the rotation's sign. Ticks
        // are not floored; instead the rotation is skipped once they reach zero.
        float wobbleStrength = entity.getDamageWobbleStrength() - tickDelta;
        if (wobbleStrength < 0.0F) {
            wobbleStrength = 0.0F;
        }
        matrixStack.method_22903();
        if (wobbleTicks > 0.0F) {
            matrixStack.method_22907(
                class_7833.field_40718.rotationDegrees(class_3532.method_15374(wobbleTicks) * wobbleTicks * wobbleStrength / 10.0F * entity.getDamageWobbleSide())
            );
        }

        super.method_4054(entity, limbAngle, tickDelta, matrixStack, vertexConsumerProvider, light);
        matrixStack.method_22909();
    }

    @Override
    public class_2960 method_3931(SonicCycleEntity entity) {
        return class_2960.method_60655("soniccycle", "textures/entity/soniccycle/sonic_cycle_model.png");
    }

    @Override
    protected boolean method_4055(SonicCycleEntity entity) {
        // Returning false means no name label is drawn for this entity.
        return false;
    }
}
