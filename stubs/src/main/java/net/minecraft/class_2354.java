/* Stand-in for Minecraft 1.21.1 FenceBlock (intermediary class_2354). */
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;

/**
 * A fence: a post with an arm toward each side whose neighbour is a fence or an opaque full block. The north,
 * east, south and west properties say which arms there are; they follow the neighbours as they change.
 */
public class class_2354 extends class_2248 {
    private static final MapCodec<class_2354> CODEC = method_54094(class_2354::new);

    public class_2354(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(class_2741.field_12489, false)
                .method_11657(class_2741.field_12487, false).method_11657(class_2741.field_12540, false)
                .method_11657(class_2741.field_12527, false));
    }

    @Override
    protected MapCodec<? extends class_2354> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12489, class_2741.field_12487, class_2741.field_12540,
                class_2741.field_12527);
    }

    /** Whether a fence connects to the given neighbour state. */
    private static boolean connects(class_2680 neighbor) {
        // In this stub any fence joins any other fence, and any other block joins only if it is an
        // opaque full cube. Minecraft also joins fence gates and blocks whose facing side is
        // sturdy, and it never joins a wooden fence to a nether brick fence.
        return neighbor.method_26204() instanceof class_2354 || neighbor.method_26204().isOpaqueFullCube();
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = method_9564();
        for (class_2350 side : new class_2350[] {class_2350.NORTH, class_2350.EAST, class_2350.SOUTH, class_2350.WEST}) {
            state = state.method_11657(class_2741.side(side), connects(world.method_8320(pos.method_10093(side))));
        }
        return state;
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
            class_1936 world, class_2338 pos, class_2338 neighborPos) {
        class_2746 arm = class_2741.side(direction);
        return arm == null ? state : state.method_11657(arm, connects(neighborState));
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        List<class_238> boxes = new ArrayList<>(class_2248.method_9541(6, 0, 6, 10, 16, 10).method_1090());
        if (state.method_11654(class_2741.field_12489)) boxes.addAll(class_2248.method_9541(7, 0, 0, 9, 16, 6).method_1090());
        if (state.method_11654(class_2741.field_12540)) boxes.addAll(class_2248.method_9541(7, 0, 10, 9, 16, 16).method_1090());
        if (state.method_11654(class_2741.field_12527)) boxes.addAll(class_2248.method_9541(0, 0, 7, 6, 16, 9).method_1090());
        if (state.method_11654(class_2741.field_12487)) boxes.addAll(class_2248.method_9541(10, 0, 7, 16, 16, 9).method_1090());
        return new class_265(boxes);
    }
}
