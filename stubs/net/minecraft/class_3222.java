// Stand-in for Minecraft 1.21.1's ServerPlayerEntity: knows the client it is played from.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_3222 extends class_1657 {
    public class_310 client;

    public class_3222(class_3218 world, GameProfile profile) { super(world, profile); }
}
