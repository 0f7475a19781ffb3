/* Stand-in for Fabric API's DataGeneratorEntrypoint (the "fabric-datagen" entrypoint). */
package net.fabricmc.fabric.api.datagen.v1;

import net.minecraft.class_7877;

public interface DataGeneratorEntrypoint {
    /** Adds the providers to packs of the given generator. */
    void onInitializeDataGenerator(FabricDataGenerator generator);

    /** Adds the entrypoint's dynamic registry content; the providers see it in their registry lookup. */
    default void buildRegistry(class_7877 registryBuilder) {
    }
}
