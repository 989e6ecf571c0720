// Stand-in for Minecraft 1.21.1's PlayerEntity.
package net.minecraft;

import com.google.common.collect.ImmutableList;
import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1309 {
    public final GameProfile profile;
    public class_1799 mainHand = class_1799.field_8037;
    public boolean sneaking;
    private final class_1656 abilities = new class_1656();

    public class_1657(class_1937 world, GameProfile profile) {
        super(class_1299.PLAYER, world);
        this.profile = profile;
    }

    public class_1656 method_31549() { return abilities; }

    public boolean method_21823() { return sneaking; }

    public boolean isMainPlayer() { return false; }

    @Override
    public class_4048 method_18377(class_4050 pose) {
        // Any pose but crouching or swimming is 1.8 tall here; Minecraft sizes sleeping, gliding
        // and dying differently.
        return new class_4048(0.6F, pose == class_4050.CROUCHING ? 1.5F : pose == class_4050.SWIMMING ? 0.6F : 1.8F);
    }

    @Override
    public ImmutableList<class_4050> method_24831() { return ImmutableList.of(class_4050.STANDING, class_4050.CROUCHING, class_4050.SWIMMING); }
}
