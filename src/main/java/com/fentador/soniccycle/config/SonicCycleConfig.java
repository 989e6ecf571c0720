/*
 * Declares the soniccycle settings handled by AutoConfig, with two tilt multipliers that each show
 * a tooltip in the generated settings screen.
 */
package com.fentador.soniccycle.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "soniccycle")
public class SonicCycleConfig implements ConfigData {
  @ConfigEntry.Gui.Tooltip public float tiltFactor = 2f;
  @ConfigEntry.Gui.Tooltip public float screenTiltFactor = 0.5f;
}
