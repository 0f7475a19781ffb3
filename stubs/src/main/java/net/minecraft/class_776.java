/* Stand-in for Minecraft 1.21.1 BlockRenderManager (intermediary class_776). */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_776 {
    private final Map<class_2680, class_1087> models = new HashMap<>();
    private final class_778 modelRenderer = new class_778();

    /** getModel: the state's baked model, one per state. */
    public class_1087 method_3349(class_2680 state) {
        return models.computeIfAbsent(state, StateModel::new);
    }

    /** getModelRenderer */
    public class_778 method_3350() {
        return modelRenderer;
    }

    /** The baked model of one block state; it has no geometry in the stand-in. */
    private record StateModel(class_2680 state) implements class_1087 {
    }
}
