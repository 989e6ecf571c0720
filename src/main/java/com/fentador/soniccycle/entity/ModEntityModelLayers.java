/*
 * Names the model layer soniccycle:sonic_cycle with part main, which the entity renderer uses to
 * bake its model.
 */
package com.fentador.soniccycle.entity;

import net.minecraft.class_2960;
import net.minecraft.class_5601;

public class ModEntityModelLayers {
  public static final class_5601 SONIC_CYCLE =
          new class_5601(class_2960.method_60655("soniccycle", "sonic_cycle"), "main");
}
