/* Stand-in for Fabric API's FuelRegistry: burn times in ticks by item, starting from the vanilla furnace fuels the stand-in items have. */
package net.fabricmc.fabric.api.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1935;

public interface FuelRegistry {
    FuelRegistry INSTANCE = new FuelRegistry() {
        // Only these two fuels count here; Fabric API knows every vanilla fuel.
        private final Map<class_1792, Integer> burnTimes = new HashMap<>(Map.of(
                class_1802.field_8713, 1600,
                class_1802.field_8106, 300));

        @Override
        public Integer get(class_1935 item) {
            return burnTimes.get(item.method_8389());
        }
    };

    /** The burn time of the item in ticks, or null if it is no fuel. */
    Integer get(class_1935 item);
}
