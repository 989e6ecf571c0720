/*
 * Plays the cycle's hum as a looping sound that follows one SonicCycleEntity and starts silent at
 * the entity's position. On each tick it either ends itself once the entity is removed, or moves
 * to the entity's coordinates and derives volume and pitch. Volume comes from speed, and pitch
 * comes from speed minus a turning term. A distance value ramps up while the cycle moves and
 * resets when it stops.
 */
package com.fentador.soniccycle.client.sound;

import com.fentador.soniccycle.entity.SonicCycleEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

@Environment(EnvType.CLIENT)
public class MovingSonicCycleSoundInstance extends class_1101 {
  private static final float SILENT_VOLUME = 0.0f;
  private static final float DEFAULT_VOLUME = 0.7f;
  private static final float START_DISTANCE = 0.0f;
  private static final float DEFAULT_PITCH = 1.0f;
  private static final float DISTANCE_STEP = 1.0f / 400.0f;

  private final SonicCycleEntity sonicCycle;
  private float distance = START_DISTANCE;

  public MovingSonicCycleSoundInstance(SonicCycleEntity sonicCycle) {
    super(ModSoundsRegistry.SONIC_CYCLE_HUM, class_3419.field_15254, class_1113.method_43221());
    this.sonicCycle = sonicCycle;
    // Repeating with zero delay keeps the hum looping until the tick logic ends it.
    this.field_5446 = true;
    this.field_5451 = 0;
    this.field_5442 = SILENT_VOLUME;
    this.field_5439 = (float) sonicCycle.method_23317();
    this.field_5450 = (float) sonicCycle.method_23318();
    this.field_5449 = (float) sonicCycle.method_23321();
  }

  @Override
  public boolean method_26273() {
    // The sound can only play while the entity is not silent.
    return !sonicCycle.method_5701();
  }

  @Override
  public boolean method_4785() {
    return true;
  }

  @Override
  public void method_16896() {
    if (sonicCycle.method_31481()) {
      this.method_24876();
    } else {
      this.field_5439 = (float) sonicCycle.method_23317();
      this.field_5450 = (float) sonicCycle.method_23318();
      this.field_5449 = (float) sonicCycle.method_23321();
      // turning lowers the pitch in proportion to the yaw velocity
      float yawVelocityLerp = (float) class_3532.method_16436(Math.abs(sonicCycle.yawVelocity) / 10.0f, 0.0, sonicCycle.method_18798().method_37267() / 2.0);
      float speed = (float) sonicCycle.method_18798().method_37267();
      // For example, a yaw velocity of 5 and a speed of 0.6 give a blend factor of 0.5 between 0
      // and 0.3, so the turning term is 0.15 and pitchSpeed is 0.45. The factor is not clamped, so
      // a fast turn can push pitchSpeed below zero.
      float pitchSpeed = speed - yawVelocityLerp;
      if (speed >= 0.01f && sonicCycle.method_37908().method_54719().method_54751()) {
        // Grows by 1/400 per tick and is capped at 1, so a full ramp takes 400 ticks of motion.
        this.distance = class_3532.method_15363(this.distance + DISTANCE_STEP, 0.0f, 1.0f);
        // Volume scales speed, clamped to 0..1, onto 0..0.6, so speed 0.5 gives 0.3. Pitch is 0.8
        // + 0.3*pitchSpeed, so pitchSpeed 0.6 gives 0.98, and pitchSpeed ≤ 0 gives 0.8.
        this.field_5442 = class_3532.method_16439(class_3532.method_15363(speed, 0.0f, 1.0f), SILENT_VOLUME, 0.6f);
        this.field_5441 = class_3532.method_16439(class_3532.method_15363(pitchSpeed, 0.0f, 1.0f), 0.8f, 1.1f);
      } else {
        // Below a speed of 0.01, or when the world's tick state does not allow ticking, the hum
        // goes silent and the ramp restarts. Pitch keeps its last value.
        this.distance = START_DISTANCE;
        this.field_5442 = SILENT_VOLUME;
      }
    }
  }
}
