// Stand-in for Minecraft 1.21.1's GlStateManager: the blend factors.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public enum class_4535 {
        SRC_ALPHA
    }

    public enum class_4534 {
        ONE_MINUS_SRC_ALPHA
    }
}
