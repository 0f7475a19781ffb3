/* Stand-in for Minecraft 1.21.1 Direction (intermediary class_2350). */
package net.minecraft;

public enum class_2350 { DOWN, field_11036, field_11043, field_11035, field_11039, field_11034;
    /* Stand-in for Direction.Axis. */
    public enum class_2351 { field_11048, Y, field_11051;
    }
}
