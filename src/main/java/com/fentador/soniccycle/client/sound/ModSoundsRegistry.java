/*
 * Registers the cycle's hum sound event under the soniccycle namespace in the sound event registry
 * when the class loads.
 */
package com.fentador.soniccycle.client.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSoundsRegistry {

  private ModSoundsRegistry() {

  }

  public static final class_3414 SONIC_CYCLE_HUM = registerSound("sonic_cycle");

  private static class_3414 registerSound(String id) {
    class_2960 identifier = class_2960.method_60655("soniccycle", id);
    return class_2378.method_10230(
        class_7923.field_41172, identifier, class_3414.method_47908(identifier));
  }

  /**
   * The body is empty. Calling it forces the class to load, which runs the static registration of
   * SONIC_CYCLE_HUM.
   */
  public static void init() {}
}
