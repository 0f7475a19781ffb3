/* Stand-in for Fabric API's FabricDynamicRegistryProvider: writes the mod's entries of dynamic registries as JSON. */
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_8110;

public abstract class FabricDynamicRegistryProvider implements class_2405 {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registries;

    public FabricDynamicRegistryProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
        this.output = output;
        this.registries = registries;
    }

    protected abstract void configure(class_7225.class_7874 registries, Entries entries);

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        return registries.thenCompose(lookup -> {
            Entries entries = new Entries(output.getModId());
            configure(lookup, entries);
            List<CompletableFuture<?>> writes = new ArrayList<>();
            entries.entries.forEach((key, value) -> {
                class_2960 registryId = key.method_41185();
                // Entries of a minecraft registry live in a folder named after it, e.g. damage_type.
                String directory = registryId.method_12836().equals("minecraft")
                        ? registryId.method_12832()
                        : registryId.method_12836() + "/" + registryId.method_12832();
                writes.add(class_2405.method_10320(writer, encode(registryId, value),
                        output.resolveJson(directory, key.method_29177())));
            });
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    private static JsonObject encode(class_2960 registryId, Object value) {
        if (registryId.toString().equals("minecraft:damage_type")) {
            class_8110 type = (class_8110) value;
            JsonObject json = new JsonObject();
            json.addProperty("exhaustion", type.exhaustion());
            json.addProperty("message_id", type.msgId());
            // Scaling is fixed to this value, and effects and death message type are left out,
            // whatever the entry holds; Fabric encodes every field through the registry's codec.
            json.addProperty("scaling", "when_caused_by_living_non_player");
            return json;
        }
        // Entries of any other registry throw here, unlike Fabric, which writes them all.
        throw new UnsupportedOperationException("No JSON form for entries of registry " + registryId);
    }

    /** The entries to write; only those in the mod's own namespace are kept. */
    public static final class Entries {
        private final String modId;
        private final Map<class_5321<?>, Object> entries = new LinkedHashMap<>();

        private Entries(String modId) {
            this.modId = modId;
        }

        /** Adds every entry of the registry that lies in the mod's namespace. */
        public <T> void addAll(class_7225.class_7226<T> registry) {
            registry.method_42017()
                    .filter(entry -> entry.method_40237().method_29177().method_12836().equals(modId))
                    .forEach(entry -> entries.put(entry.method_40237(), entry.comp_349()));
        }
    }
}
