package pellaren.openmodularturrets.datagen;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_7877;
import net.minecraft.class_7924;

import pellaren.openmodularturrets.registry.ModDamageTypes;

/**
 * The fabric-datagen entrypoint: one pack holding the five providers. The damage types are added
 * to the registry lookup here, since the damage-type provider writes what it finds there.
 */
public class OMTDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator generator) {
        // All five providers go into one pack. OMTDamageTypeProvider writes only the damage types
        // that buildRegistry below has put into the lookup.
        FabricDataGenerator.Pack pack = generator.createPack();
        pack.addProvider(OMTBlockLootProvider::new);
        pack.addProvider(OMTBlockTagProvider::new);
        pack.addProvider(OMTDamageTypeProvider::new);
        pack.addProvider(OMTDamageTypeTagProvider::new);
        pack.addProvider(OMTRecipeProvider::new);
    }

    @Override
    public void buildRegistry(class_7877 registryBuilder) {
        // Every key from ModDamageTypes.all() is registered with the value ModDamageTypes.create
        // builds for it. A key left out here is missing from the damage-type provider's output.
        registryBuilder.method_46777(class_7924.field_42534, registerable ->
                ModDamageTypes.all().forEach(key -> registerable.method_46838(key, ModDamageTypes.create(key))));
    }
}
