/* Stand-in for Minecraft 1.21.1 AbstractHorseEntity (intermediary class_1496). */
package net.minecraft;

import java.util.UUID;

/** Horse-like animals: they can be tamed, and then have an owner. */
public abstract class class_1496 extends class_1429 implements class_6025 {
    private boolean tame;
    private UUID ownerUuid;

    protected class_1496(class_1299<? extends class_1496> type, class_1937 world) {
        super(type, world);
    }

    /** isTame */
    public boolean method_6727() {
        // Never set, so always false here.
        return tame;
    }

    @Override
    public UUID method_6139() {
        return ownerUuid;
    }
}
