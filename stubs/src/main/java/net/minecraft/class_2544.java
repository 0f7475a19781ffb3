/* Stand-in for Minecraft 1.21.1 WallBlock (intermediary class_2544). */
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;

/**
 * A wall: a side toward each neighbour that is a wall or an opaque full block (north, east, south, west), and a
 * post (up) unless the wall runs straight through. The properties follow the neighbours as they change.
 */
public class class_2544 extends class_2248 {
    private static final MapCodec<class_2544> CODEC = method_54094(class_2544::new);

    public class_2544(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(class_2741.field_12519, true)
                .method_11657(class_2741.field_12489, false).method_11657(class_2741.field_12487, false)
                .method_11657(class_2741.field_12540, false).method_11657(class_2741.field_12527, false));
    }

    @Override
    protected MapCodec<? extends class_2544> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Minecraft's wall sides are none, low or tall shapes, and its walls also have a
        // waterlogged property; this stub keeps only five true-or-false properties.
        builder.method_11667(class_2741.field_12519, class_2741.field_12489, class_2741.field_12487,
                class_2741.field_12540, class_2741.field_12527);
    }

    private static boolean connects(class_2680 neighbor) {
        // This stub connects only to walls and opaque full cubes, while Minecraft also connects
        // walls to panes, bars, fence gates and full solid faces of other blocks.
        return neighbor.method_26204() instanceof class_2544 || neighbor.method_26204().isOpaqueFullCube();
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = method_9564();
        for (class_2350 side : new class_2350[] {class_2350.NORTH, class_2350.EAST, class_2350.SOUTH, class_2350.WEST}) {
            state = state.method_11657(class_2741.side(side), connects(world.method_8320(pos.method_10093(side))));
        }
        return withPost(state);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
            class_1936 world, class_2338 pos, class_2338 neighborPos) {
        class_2746 side = class_2741.side(direction);
        // A change above or below returns the state unchanged in this stub, while Minecraft
        // rechecks the post and the tall sides against the block above.
        return side == null ? state : withPost(state.method_11657(side, connects(neighborState)));
    }

    /** The post shows unless exactly the north and south, or exactly the east and west, sides are there. */
    private static class_2680 withPost(class_2680 state) {
        boolean north = state.method_11654(class_2741.field_12489);
        boolean east = state.method_11654(class_2741.field_12487);
        boolean south = state.method_11654(class_2741.field_12540);
        boolean west = state.method_11654(class_2741.field_12527);
        boolean straight = (north && south && !east && !west) || (east && west && !north && !south);
        return state.method_11657(class_2741.field_12519, !straight);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        List<class_238> boxes = new ArrayList<>();
        // Sides here always reach 14 sixteenths high, while Minecraft's tall sides reach the full
        // 16.
        if (state.method_11654(class_2741.field_12519)) boxes.addAll(class_2248.method_9541(4, 0, 4, 12, 16, 12).method_1090());
        if (state.method_11654(class_2741.field_12489)) boxes.addAll(class_2248.method_9541(5, 0, 0, 11, 14, 8).method_1090());
        if (state.method_11654(class_2741.field_12540)) boxes.addAll(class_2248.method_9541(5, 0, 8, 11, 14, 16).method_1090());
        if (state.method_11654(class_2741.field_12527)) boxes.addAll(class_2248.method_9541(0, 0, 5, 8, 14, 11).method_1090());
        if (state.method_11654(class_2741.field_12487)) boxes.addAll(class_2248.method_9541(8, 0, 5, 16, 14, 11).method_1090());
        return new class_265(boxes);
    }
}
