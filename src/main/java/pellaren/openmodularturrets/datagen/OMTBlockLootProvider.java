/*
 * Passes each mod block to the inherited method_46025, one call per block, inside the overridden
 * method_10379: grouped blocks by looping over their collections, and the lever, generator and
 * camo trap singly. The constructor only forwards the output and registry lookup to the
 * superclass.
 */
package pellaren.openmodularturrets.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider;
import net.minecraft.class_2248;
import net.minecraft.class_7225;

import pellaren.openmodularturrets.registry.ModBlocks;

/**
 * The block loot tables: every registered block drops itself.
 */
public class OMTBlockLootProvider extends FabricBlockLootTableProvider {
    public OMTBlockLootProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
        super(output, registries);
    }

    @Override
    public void method_10379() {
        for (class_2248 block : ModBlocks.TURRET_BASES) {
            method_46025(block);
        }
        // Only the values of the TURRETS map are visited; its keys play no part here.
        for (class_2248 block : ModBlocks.TURRETS.values()) {
            method_46025(block);
        }
        method_46025(ModBlocks.LEVER);
        method_46025(ModBlocks.GENERATOR);

        for (class_2248 block : ModBlocks.HARDENED) {
            method_46025(block);
        }
        for (class_2248 block : ModBlocks.WALLS) {
            method_46025(block);
        }
        for (class_2248 block : ModBlocks.FENCES) {
            method_46025(block);
        }

        method_46025(ModBlocks.CAMO_TRAP);
    }
}
