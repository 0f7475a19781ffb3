/* Stand-in for Minecraft 1.21.1 ClientPlayerEntity (intermediary class_746). */
package net.minecraft;

import com.mojang.authlib.GameProfile;

/** The player of this client, in the client world. */
public class class_746 extends class_1657 {
    public class_746(class_638 world, GameProfile profile) {
        super(world, profile);
    }
}
