package com.fentador.soniccycle.client.sound;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1113;
import net.minecraft.class_1144;
import net.minecraft.class_310;

/**
 * Plays the hum, stopping the one it played before so that mounting again does not stack them.
 */
@Environment(EnvType.CLIENT)
public class SonicCycleSoundManager {
  private static final SonicCycleSoundManager INSTANCE = new SonicCycleSoundManager();

  private class_1113 playing;

  private SonicCycleSoundManager() {

  }

  public static SonicCycleSoundManager getInstance() {
    return INSTANCE;
  }

  public void play(class_1113 instance) {
    class_1144 soundManager = class_310.method_1551().method_1483();
    if (playing != null && soundManager.method_4877(playing)) {
      soundManager.method_4870(playing);
    }
    playing = instance;
    soundManager.method_4873(instance);
  }
}
