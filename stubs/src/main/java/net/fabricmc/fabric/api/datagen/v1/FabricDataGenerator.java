/* Stand-in for Fabric API's FabricDataGenerator: packs of providers that write into one output folder. */
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2405;
import net.minecraft.class_7225;
import net.minecraft.class_7403;

public final class FabricDataGenerator {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registries;
    private final List<class_2405> providers = new ArrayList<>();

    /** The registry lookup may still be incomplete here; providers only read it when they run. */
    public FabricDataGenerator(Path outputFolder, String modId, CompletableFuture<class_7225.class_7874> registries) {
        this.output = new FabricDataOutput(modId, outputFolder);
        this.registries = registries;
    }

    public Pack createPack() {
        return new Pack();
    }

    /** Runs every provider of every pack in the order they were added, each one to its end. */
    public void run(class_7403 writer) {
        for (class_2405 provider : providers) {
            provider.method_10319(writer).join();
        }
    }

    public final class Pack {
        private Pack() {
        }

        public <T extends class_2405> T addProvider(RegistryDependentFactory<T> factory) {
            T provider = factory.create(output, registries);
            providers.add(provider);
            return provider;
        }

        @FunctionalInterface
        public interface RegistryDependentFactory<T extends class_2405> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}
