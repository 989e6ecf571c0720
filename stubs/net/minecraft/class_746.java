// Stand-in for Minecraft 1.21.1's ClientPlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_742 {
    public class_744 field_3913 = new class_744();
    private boolean field_3942;
    protected final class_310 field_3937;

    public class_746(class_310 client, class_638 world, GameProfile profile) {
        super(world, profile);
        field_3937 = client;
    }

    public boolean isRiding() { return field_3942; }

    @Override
    public boolean isMainPlayer() { return true; }

    @Override
    public void method_5842() {
        super.method_5842();
        field_3942 = false;
    }

    /**
     * Just calls super; the game also starts a minecart riding sound here.
     */
    @Override
    public boolean method_5873(class_1297 vehicle, boolean force) { return super.method_5873(vehicle, force); }
}
