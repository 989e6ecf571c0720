// Stand-in for Minecraft 1.21.1's SoundManager: the playing sounds, ticked each client tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    public final List<class_1113> playing = new ArrayList<>();

    /**
     * Only lists the sound; Minecraft's sound system also loads and plays it.
     */
    public void method_4873(class_1113 sound) {
        if (sound.method_26273()) {
            playing.add(sound);
        }
    }

    public boolean method_4877(class_1113 sound) { return playing.contains(sound); }

    public void method_4870(class_1113 sound) { playing.remove(sound); }

    public void tick() {
        playing.removeIf(s -> {
            if (!(s instanceof class_1117 t)) {
                return false;
            }
            if (!t.method_4793()) {
                t.method_16896();
            }
            return t.method_4793();
        });
    }
}
