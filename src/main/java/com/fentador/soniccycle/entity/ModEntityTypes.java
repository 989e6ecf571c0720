/*
 * Registers the sonic cycle entity type under soniccycle:sonic_cycle when the class loads. It is
 * built from the SonicCycleEntity constructor with a hitbox 1.4 wide and 1 tall.
 */
package com.fentador.soniccycle.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEntityTypes {
  public static final class_1299<SonicCycleEntity> SONIC_CYCLE =
      class_2378.method_10230(
              class_7923.field_41177,
          class_2960.method_60655("soniccycle", "sonic_cycle"),
          class_1299.class_1300.<SonicCycleEntity>method_5903(SonicCycleEntity::new, class_1311.field_17715)
              .method_17687(1.4f, 1f)
              .build());
}
