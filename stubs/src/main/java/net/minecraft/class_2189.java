/* Stand-in for Minecraft 1.21.1 AirBlock (intermediary class_2189). */
package net.minecraft;

import com.mojang.serialization.MapCodec;

/** Air: no shape, not drawn; a world's empty positions hold its state. */
public class class_2189 extends class_2248 {
    private static final MapCodec<class_2189> CODEC = method_54094(class_2189::new);

    public class_2189(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2189> method_53969() {
        return CODEC;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1073();
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.INVISIBLE;
    }
}
