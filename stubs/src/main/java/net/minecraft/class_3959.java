/* Stand-in for Minecraft 1.21.1 RaycastContext (intermediary class_3959). */
package net.minecraft;

public class class_3959 {
    /* Stand-in for RaycastContext.FluidHandling. */
    public enum class_242 { field_1348, SOURCE_ONLY, ANY;
    }
    /* Stand-in for RaycastContext.ShapeType. */
    public enum class_3960 { field_17558, OUTLINE, VISUAL;
    }
}
