/* Stand-in for Minecraft 1.21.1 HitResult (intermediary class_239). */
package net.minecraft;

public abstract class class_239 {
    /* Stand-in for HitResult.Type. */
    public enum class_240 { field_1333, field_1332, ENTITY;
    }
}
