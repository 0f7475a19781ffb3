/* Stand-in for Minecraft 1.21.1 Entity (intermediary class_1297). */
package net.minecraft;

public abstract class class_1297 {
    /* Stand-in for Entity.RemovalReason. */
    public enum class_5529 { KILLED, DISCARDED, UNLOADED_TO_CHUNK, CHANGED_DIMENSION;
    }
}
