/* Stand-in for Fabric API's FabricTagProvider: collects tag entries and writes one tag file per tag. */
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public abstract class FabricTagProvider<T> implements class_2405 {
    private final FabricDataOutput output;
    private final class_5321<? extends class_2378<T>> registryKey;
    private final CompletableFuture<class_7225.class_7874> registries;
    private final Map<class_6862<T>, FabricTagBuilder> builders = new LinkedHashMap<>();

    public FabricTagProvider(FabricDataOutput output, class_5321<? extends class_2378<T>> registryKey,
                             CompletableFuture<class_7225.class_7874> registries) {
        this.output = output;
        this.registryKey = registryKey;
        this.registries = registries;
    }

    /** configure: fills the tag builders. */
    protected abstract void method_10514(class_7225.class_7874 registries);

    /** Repeated calls for one tag return the same builder. */
    protected FabricTagBuilder getOrCreateTagBuilder(class_6862<T> tag) {
        return builders.computeIfAbsent(tag, key -> new FabricTagBuilder());
    }

    /** The registry key of an element; only providers for a registry of plain objects (blocks) can tell. */
    protected class_5321<T> reverseLookup(T element) {
        // Every element added as an object throws here; Fabric's default finds its key in the
        // matching built-in registry and throws only when that fails.
        throw new UnsupportedOperationException("No reverse lookup for " + registryKey + ": add its key instead");
    }

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        return registries.thenCompose(lookup -> {
            method_10514(lookup);
            // Tags of the minecraft registries live in tags/<registry>, e.g. tags/block.
            class_2960 registryId = registryKey.method_29177();
            String directory = registryId.method_12836().equals("minecraft")
                    ? "tags/" + registryId.method_12832()
                    : "tags/" + registryId.method_12836() + "/" + registryId.method_12832();
            class_7225.class_7226<T> registry = lookup.method_46762(registryKey);
            List<CompletableFuture<?>> writes = new ArrayList<>();
            builders.forEach((tag, builder) -> {
                List<String> missing = builder.values.entrySet().stream()
                        .filter(entry -> registry.method_46746(entry.getValue()).isEmpty())
                        .map(Map.Entry::getKey).toList();
                if (!missing.isEmpty()) {
                    throw new IllegalArgumentException("Tag " + tag.comp_327() + " names entries that are not registered: " + missing);
                }
                // Sorted: the order of a tag's entries means nothing, and it keeps runs byte-stable
                // when entries come from an unordered set.
                JsonArray values = new JsonArray();
                builder.values.keySet().forEach(values::add);
                JsonObject json = new JsonObject();
                json.add("values", values);
                writes.add(class_2405.method_10320(writer, json, output.resolveJson(directory, tag.comp_327())));
            });
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String method_10321() {
        return "Tags for " + registryKey.method_29177();
    }

    /**
     * Only elements and keys can be added here; Fabric's builder also adds ids, tags and optional
     * entries, and can set replace.
     */
    public final class FabricTagBuilder {
        /**
         * Sorted and one per id here; Fabric's builder keeps entries in the order added.
         */
        private final TreeMap<String, class_5321<T>> values = new TreeMap<>();

        private FabricTagBuilder() {
        }

        public FabricTagBuilder add(T element) {
            return add(reverseLookup(element));
        }

        public FabricTagBuilder add(class_5321<T> key) {
            values.put(key.method_29177().toString(), key);
            return this;
        }
    }

    /** Tags over the block registry. */
    public abstract static class BlockTagProvider extends FabricTagProvider<class_2248> {
        public BlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
            super(output, class_7924.field_41254, registries);
        }

        @Override
        protected class_5321<class_2248> reverseLookup(class_2248 block) {
            return class_5321.method_29179(class_7924.field_41254, class_7923.field_41175.method_10221(block));
        }
    }
}
