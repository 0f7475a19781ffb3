/* Stand-in for Minecraft 1.21.1 ClientWorld (intermediary class_638). */
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** A client side world: blocks, block entities and entities as the client sees them; it has no server. */
public class class_638 extends class_1937 {
    /** A client world seeing the given registries (e.g. the ones the server sent). */
    public class_638(class_5455 registries) {
        super(true, registries, new class_269(), 0L);
    }

    @Override
    public MinecraftServer method_8503() {
        return null;
    }
}
