// Stand-in for Minecraft 1.21.1's RenderSystem: no graphics device here.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

public class RenderSystem {
    public static void enableBlend() { }

    public static void disableBlend() { }

    public static void defaultBlendFunc() { }

    public static void blendFunc(GlStateManager.class_4535 src, GlStateManager.class_4534 dst) { }
}
