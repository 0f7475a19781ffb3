/*
 * Builds the block entity types for turret bases, turrets, owned defense blocks, the camo trap,
 * the lever and the generator. Each type comes from class_2591.class_2592.method_20528, given a
 * constructor reference and the blocks it may attach to, and is registered through
 * class_2378.method_10230 into class_7923.field_41181 under an OMT.id key. The block arrays are
 * read from ModBlocks, so loading this class first initializes ModBlocks and registers those
 * blocks. init() then exposes turret base and generator storage through the ItemStorage.SIDED and
 * EnergyStorage.SIDED lookups.
 */
package pellaren.openmodularturrets.registry;

import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_7923;

import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.defense.CamoTrapBlockEntity;
import pellaren.openmodularturrets.blockentity.defense.OwnedBlockEntity;
import pellaren.openmodularturrets.blockentity.misc.GeneratorBlockEntity;
import pellaren.openmodularturrets.blockentity.misc.LeverBlockEntity;
import pellaren.openmodularturrets.blockentity.turret.TurretBlockEntity;

import team.reborn.energy.api.EnergyStorage;

@SuppressWarnings("ConstantConditions")
public final class ModBlockEntities {
    /**
     * Valid blocks are all five tiers in ModBlocks.TURRET_BASES, so every base tier shares this
     * one type.
     */
    public static final class_2591<TurretBaseBlockEntity> TURRET_BASE =
            class_2378.method_10230(class_7923.field_41181, OMT.id("turret_base"),
                    class_2591.class_2592.<TurretBaseBlockEntity>method_20528(
                            TurretBaseBlockEntity::new, ModBlocks.TURRET_BASES.toArray(class_2248[]::new)).method_11034(null));
    /**
     * Takes every value of ModBlocks.TURRETS, in TurretType declaration order because that map
     * wraps an EnumMap, so all turret types share one block entity type.
     */
    public static final class_2591<TurretBlockEntity> TURRET =
            class_2378.method_10230(class_7923.field_41181, OMT.id("turret"),
                    class_2591.class_2592.<TurretBlockEntity>method_20528(
                            TurretBlockEntity::new, ModBlocks.TURRETS.values().toArray(class_2248[]::new)).method_11034(null));
    /**
     * Flattens the hardened, wall and fence lists into one array, so every tier of all three
     * defense kinds uses the same OwnedBlockEntity type.
     */
    public static final class_2591<OwnedBlockEntity> OWNED =
            class_2378.method_10230(class_7923.field_41181, OMT.id("owned_block"),
                    class_2591.class_2592.<OwnedBlockEntity>method_20528(OwnedBlockEntity::new,
                            Stream.of(ModBlocks.HARDENED, ModBlocks.WALLS, ModBlocks.FENCES)
                                    .flatMap(List::stream)
                                    .toArray(class_2248[]::new)).method_11034(null));
    public static final class_2591<CamoTrapBlockEntity> CAMO_TRAP =
            class_2378.method_10230(class_7923.field_41181, OMT.id("camo_trap"),
                    class_2591.class_2592.method_20528(CamoTrapBlockEntity::new, ModBlocks.CAMO_TRAP).method_11034(null));
    public static final class_2591<LeverBlockEntity> LEVER =
            class_2378.method_10230(class_7923.field_41181, OMT.id("lever"),
                    class_2591.class_2592.method_20528(LeverBlockEntity::new, ModBlocks.LEVER).method_11034(null));
    public static final class_2591<GeneratorBlockEntity> GENERATOR =
            class_2378.method_10230(class_7923.field_41181, OMT.id("generator"),
                    class_2591.class_2592.method_20528(GeneratorBlockEntity::new, ModBlocks.GENERATOR).method_11034(null));

    private ModBlockEntities() {
    }

    public static void init() {
        // Calling init() runs the static initializers above first, so TURRET_BASE is set before it
        // is passed here. Each provider ignores its side argument, so one storage object answers
        // for every face.
        ItemStorage.SIDED.registerForBlockEntity(
                (base, side) -> base.getAmmoStorage(), ModBlockEntities.TURRET_BASE);
        EnergyStorage.SIDED.registerForBlockEntity(
                (base, side) -> base.getEnergyStorage(), ModBlockEntities.TURRET_BASE);
        // The generator is registered for both lookups, exposing getItemStorage for items and
        // getEnergyStorage for energy, again regardless of side.
        ItemStorage.SIDED.registerForBlockEntity(
                (generator, side) -> generator.getItemStorage(), ModBlockEntities.GENERATOR);
        EnergyStorage.SIDED.registerForBlockEntity(
                (generator, side) -> generator.getEnergyStorage(), ModBlockEntities.GENERATOR);
    }
}
