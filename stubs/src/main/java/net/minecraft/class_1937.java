/* Stand-in for Minecraft 1.21.1 World (intermediary class_1937). */
package net.minecraft;

public abstract class class_1937 implements class_4538 {
    /* Stand-in for World.ExplosionSourceType. */
    public enum class_7867 { NONE, field_40888, MOB, field_40891, TRIGGER;
    }
}
