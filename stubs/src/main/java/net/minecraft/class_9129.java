/* Stand-in for Minecraft 1.21.1 RegistryByteBuf (intermediary class_9129). */
package net.minecraft;

import io.netty.buffer.ByteBuf;

/** A packet buffer that knows the registries of the side that reads or writes it. */
public class class_9129 extends class_2540 {
    private final class_5455 registryManager;

    public class_9129(ByteBuf buf, class_5455 registryManager) {
        super(buf);
        this.registryManager = registryManager;
    }
}
