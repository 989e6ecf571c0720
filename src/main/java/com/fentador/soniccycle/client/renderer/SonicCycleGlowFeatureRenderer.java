/*
 * Adds a second, translucent pass over the sonic cycle model using a separate glow texture. A
 * cached factory turns a texture and a transparency state into a render layer. The class builds
 * one such layer from the glow texture with standard alpha blending, and each render call draws
 * the parent model into it with no overlay.
 */
package com.fentador.soniccycle.client.renderer;

import com.fentador.soniccycle.client.SonicCycleModel;
import com.fentador.soniccycle.entity.SonicCycleEntity;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.function.BiFunction;

import net.minecraft.class_156;
import net.minecraft.class_1921;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_4668;

public class SonicCycleGlowFeatureRenderer<T extends SonicCycleEntity>
    extends class_3887<T, SonicCycleModel<T>> {
  /**
   * The factory caches its results per texture and transparency pair, so repeated calls with the
   * same pair return the same layer object instead of building a new one.
   */
  private static final BiFunction<class_2960, class_4668.class_4685, class_1921> GLOW =
      class_156.method_34865(
          (texture, transparency) -> {
            class_4668.class_4683 texturePhase = new class_4668.class_4683(texture, false, false);
            return class_1921.method_24049(
                "soniccycleglow",
                class_290.field_1580,
                class_293.class_5596.field_27382,
                1536,
                false,
                false,
                class_1921.class_4688.method_23598()
                    .method_34578(class_4668.field_29414)
                    .method_34577(texturePhase)
                    .method_23615(transparency)
                    .method_23616(class_4668.field_21350)
                    .method_23617(false));
          });
  /**
   * Blending uses source alpha over one minus source alpha while the layer draws. The teardown
   * disables blending and restores the default blend function, so later layers start from the
   * usual state.
   */
  public static final class_4668.class_4685 FULL_ALPHA_TRANSPARENCY =
      new class_4668.class_4685(
          "full_alpha_transparency",
          () -> {
            RenderSystem.enableBlend();
            RenderSystem.blendFunc(GlStateManager.class_4535.SRC_ALPHA, GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA);
          },
          () -> {
            RenderSystem.disableBlend();
            RenderSystem.defaultBlendFunc();
          });
  /**
   * Built once when the class loads; getTexture hands this same layer to every render call.
   */
  private static final class_1921 SKIN =
          SonicCycleGlowFeatureRenderer.GLOW.apply(
          class_2960.method_60655("soniccycle", "textures/entity/soniccycle/sonic_cycle_model_glow.png"), FULL_ALPHA_TRANSPARENCY);
  public SonicCycleGlowFeatureRenderer(
      class_3883<T, SonicCycleModel<T>> featureRendererContext) {
    super(featureRendererContext);
  }

  public class_1921 getTexture() {
    return SKIN;
  }

  @Override
  public void method_4199(
      class_4587 matrices,
      class_4597 vertexConsumers,
      int light,
      T entity,
      float limbAngle,
      float limbDistance,
      float tickDelta,
      float animationProgress,
      float headYaw,
      float headPitch) {

    // The buffer is taken from the glow layer, so the model's vertices go into that layer's batch
    // rather than the base texture's.
    class_4588 vertexConsumer = vertexConsumers.getBuffer(getTexture());
    // full-bright light so the glow layer ignores world lighting
    method_17165()
        .method_60879(matrices, vertexConsumer, 15728640, class_4608.field_21444);
  }
}
