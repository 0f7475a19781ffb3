/* Stand-in for Minecraft 1.21.1 Tameable (intermediary class_6025). */
package net.minecraft;

import java.util.UUID;

/** An entity a player can own. */
public interface class_6025 {
    /** getOwnerUuid: the owner's UUID, null when it has no owner. */
    UUID method_6139();
}
