/* Stand-in for Fabric API's UseBlockCallback: fired when a player uses a block (class_1937.useBlock), before the block's own handling. */
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3965;

@FunctionalInterface
public interface UseBlockCallback {
    /** Listeners run in order; the first result other than PASS is the outcome. */
    Event<UseBlockCallback> EVENT = new Event<>(listeners -> (player, world, hand, hitResult) -> {
        for (UseBlockCallback listener : listeners) {
            class_1269 result = listener.interact(player, world, hand, hitResult);
            if (result != class_1269.PASS) {
                return result;
            }
        }
        return class_1269.PASS;
    });

    class_1269 interact(class_1657 player, class_1937 world, class_1268 hand, class_3965 hitResult);
}
