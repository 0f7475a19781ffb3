/* Stand-in for Minecraft 1.21.1 RaycastContext (intermediary class_3959). */
package net.minecraft;

/** A ray from start to end, tested against block shapes (fluids are not modelled). */
public class class_3959 {
    private final class_243 start;
    private final class_243 end;
    private final class_3960 shapeType;
    private final class_242 fluidHandling;
    private final class_3726 shapeContext;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling,
            class_1297 entity) {
        this.start = start;
        this.end = end;
        // Shape type and fluid handling are kept but never read; the real context uses both.
        this.shapeType = shapeType;
        this.fluidHandling = fluidHandling;
        this.shapeContext = class_3726.method_16195(entity);
    }

    public class_243 method_17750() {
        return start;
    }

    public class_243 method_17747() {
        return end;
    }

    /** The shape of the block the ray is tested against: its outline shape (collision equals outline here). */
    public class_265 method_17748(class_2680 state, class_1922 world, class_2338 pos) {
        return state.method_26204().method_9530(state, world, pos, shapeContext);
    }

    /* Stand-in for RaycastContext.FluidHandling. */
    public enum class_242 { NONE;
        public static final class_242 field_1348 = NONE;
    }

    /* Stand-in for RaycastContext.ShapeType. */
    public enum class_3960 { COLLIDER;
        public static final class_3960 field_17558 = COLLIDER;
    }
}
