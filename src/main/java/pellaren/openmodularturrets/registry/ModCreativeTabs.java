/*
 * Registers one creative tab into class_7923.field_44687. Its icon is a rocket ammo stack, and its
 * entries are the items of ModItems.ALL, in registration order, minus turret items whose type is
 * disabled in OMTConfig.
 */
package pellaren.openmodularturrets.registry;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_7923;

import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.block.turret.TurretBlock;
import pellaren.openmodularturrets.config.OMTConfig;

public final class ModCreativeTabs {
    public static final class_1761 MAIN =
            class_2378.method_10230(class_7923.field_44687, OMT.id("main"),
                    FabricItemGroup.builder()
                            .method_47321(class_2561.method_43471("itemGroup.openmodularturrets"))
                            .method_47320(() -> new class_1799(ModItems.AMMO_ROCKET))
                            .method_47317((parameters, output) -> ModItems.ALL.stream()
                                    .filter(ModCreativeTabs::isEnabled)
                                    .forEach(output::method_45421))
                            .method_47324());

    private ModCreativeTabs() {
    }

    // Turret items are only listed when their turret type is enabled in the config
    private static boolean isEnabled(class_1792 item) {
        // Worked cases: an ammo item is not a class_1747 and passes. A turret base item's block is
        // not a TurretBlock, so it passes too. Only turret block items reach the config lookup.
        return !(item instanceof class_1747 blockItem)
                || !(blockItem.method_7711() instanceof TurretBlock turret)
                || OMTConfig.get().turrets.get(turret.getTurretType()).enabled;
    }

    public static void init() {
    }
}
