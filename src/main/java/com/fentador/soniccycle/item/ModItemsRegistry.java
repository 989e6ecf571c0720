/*
 * Registers the sonic cycle item, which stacks to at most one, under soniccycle:sonic_cycle. On
 * init it adds the item to one creative item group's entries.
 */
package com.fentador.soniccycle.item;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItemsRegistry {

  public static final class_1792 SONIC_CYCLE =
      register("sonic_cycle", new SonicCycleItem(new class_1792.class_1793().method_7889(1)));

  /**
   * Only this call lists the item in that group. Loading the class alone registers the item but
   * adds it to no group.
   */
  public static void init() {
    ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
        .register(itemGroup -> itemGroup.method_45421(SONIC_CYCLE));
  }

  private static class_1792 register(String id, class_1792 item) {
    class_2960 itemID = class_2960.method_60655("soniccycle", id);
    return class_2378.method_10230(class_7923.field_41178, itemID, item);
  }
}
