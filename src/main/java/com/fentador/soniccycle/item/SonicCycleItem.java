/*
 * Handles using the item on a block. When the world's field_9236 flag is clear, it spawns a
 * SonicCycleEntity on top of the clicked block, turned to the player's yaw and named from the
 * stack's field_49631 component, then takes one from the stack. It returns class_1269.field_5812
 * either way.
 */
package com.fentador.soniccycle.item;

import com.fentador.soniccycle.entity.SonicCycleEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_9334;

public class SonicCycleItem extends class_1792 {
  public SonicCycleItem(class_1792.class_1793 settings) {
    super(settings);
  }

  /**
   * Places a cycle on top of the used block, facing the player and named as the stack is.
   */
  @Override
  public class_1269 method_7884(class_1838 context) {
    class_1937 world = context.method_8045();
    if (!world.field_9236) {
      class_2338 pos = context.method_8037();
      class_1799 stack = context.method_8041();
      // Adding 0.5 to x and z centres the cycle on the block, and adding 1.0 puts it on the
      // block's top face, so block (4, 0, 7) gives (4.5, 1, 7.5).
      SonicCycleEntity sonicCycle = new SonicCycleEntity(world, pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5);
      // Without a player in the context, the cycle keeps the yaw it was built with.
      if (context.method_8036() != null) {
        sonicCycle.method_36456(context.method_8036().method_36454());
      }
      sonicCycle.method_5665(stack.method_57824(class_9334.field_49631));
      world.method_8649(sonicCycle);
      stack.method_7934(1);
    }
    return class_1269.field_5812;
  }
}
