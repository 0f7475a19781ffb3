/*
 * Fills the block tags in method_10514 by adding mod blocks to builders from
 * getOrCreateTagBuilder. Bases, the hardened, wall and fence blocks, and the generator all go into
 * class_3481.field_33715; the three defense groups also go into field_33718, and walls alone into
 * field_15504.
 */
package pellaren.openmodularturrets.datagen;

import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_2248;
import net.minecraft.class_3481;
import net.minecraft.class_7225;

import pellaren.openmodularturrets.registry.ModBlocks;

/**
 * The block tags for the mod's blocks.
 */
public class OMTBlockTagProvider extends FabricTagProvider.BlockTagProvider {
    public OMTBlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
        super(output, registries);
    }

    @Override
    protected void method_10514(class_7225.class_7874 registries) {
        // The bound method reference calls getOrCreateTagBuilder once and reuses that builder for
        // every base.
        ModBlocks.TURRET_BASES.forEach(getOrCreateTagBuilder(class_3481.field_33715)::add);

        // Defense blocks share the bases' tag and additionally get a second one.
        Stream.of(ModBlocks.HARDENED, ModBlocks.WALLS, ModBlocks.FENCES)
                .forEach(blocks -> blocks.forEach(block -> {
                    getOrCreateTagBuilder(class_3481.field_33715).add(block);
                    getOrCreateTagBuilder(class_3481.field_33718).add(block);
                }));
        getOrCreateTagBuilder(class_3481.field_33715).add(ModBlocks.GENERATOR);
        ModBlocks.WALLS.forEach(getOrCreateTagBuilder(class_3481.field_15504)::add);
    }
}
