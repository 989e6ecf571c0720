package com.fentador.soniccycle;

import net.fabricmc.loader.impl.Launcher;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Boots Mixin before any test class loads a game class, as the loader does before the game starts.
 */
public class MixinBoot implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        Launcher.boot();
    }
}
