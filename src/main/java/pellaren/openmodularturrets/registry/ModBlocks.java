/*
 * Creates every block and registers it through register(), which passes it to
 * class_2378.method_10230 with class_7923.field_41175 and an OMT.id key. Everything happens during
 * static initialization in field order: five turret base tiers, one turret block per TurretType,
 * the lever, the generator, one hardened block, wall and fence per DefenseTier, and the camo trap.
 * ModBlockEntities and ModItems read these public fields, and touching any of them, or calling
 * init(), runs all the registrations at once.
 */
package pellaren.openmodularturrets.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.block.base.TurretBaseBlock;
import pellaren.openmodularturrets.block.defense.CamoTrapBlock;
import pellaren.openmodularturrets.block.defense.DefenseFenceBlock;
import pellaren.openmodularturrets.block.defense.DefenseTier;
import pellaren.openmodularturrets.block.defense.DefenseWallBlock;
import pellaren.openmodularturrets.block.defense.HardenedBlock;
import pellaren.openmodularturrets.block.defense.PassiveDefense;
import pellaren.openmodularturrets.block.misc.GeneratorBlock;
import pellaren.openmodularturrets.block.misc.LeverBlock;
import pellaren.openmodularturrets.block.turret.TurretBlock;
import pellaren.openmodularturrets.core.turret.TurretType;

@SuppressWarnings("unused")
public final class ModBlocks {
    public static final TurretBaseBlock TURRET_BASE_TIER_ONE = registerBase("turret_base_tier_one", 1);
    public static final TurretBaseBlock TURRET_BASE_TIER_TWO = registerBase("turret_base_tier_two", 2);
    public static final TurretBaseBlock TURRET_BASE_TIER_THREE = registerBase("turret_base_tier_three", 3);
    public static final TurretBaseBlock TURRET_BASE_TIER_FOUR = registerBase("turret_base_tier_four", 4);
    public static final TurretBaseBlock TURRET_BASE_TIER_FIVE = registerBase("turret_base_tier_five", 5);
    /**
     * Must stay below the five tier fields: static fields initialize in textual order, and List.of
     * throws on the nulls those fields would still hold if this line came first.
     */
    public static final List<TurretBaseBlock> TURRET_BASES = List.of(
            TURRET_BASE_TIER_ONE, TURRET_BASE_TIER_TWO, TURRET_BASE_TIER_THREE,
            TURRET_BASE_TIER_FOUR, TURRET_BASE_TIER_FIVE);

    public static final Map<TurretType, TurretBlock> TURRETS = registerTurrets();

    public static final LeverBlock LEVER =
            register("lever_block", new LeverBlock(LeverBlock.createProperties()));

    public static final GeneratorBlock GENERATOR =
            register("generator", new GeneratorBlock(GeneratorBlock.createProperties()));

    public static final List<HardenedBlock> HARDENED =
            registerTiers("hardened", tier -> new HardenedBlock(tier, PassiveDefense.properties(tier)));
    /**
     * Walls and fences start from the same PassiveDefense.properties(tier) as hardened blocks,
     * adjusted by method_51369 and method_22488 respectively.
     */
    public static final List<DefenseWallBlock> WALLS =
            registerTiers("wall", tier -> new DefenseWallBlock(tier, PassiveDefense.properties(tier).method_51369()));
    public static final List<DefenseFenceBlock> FENCES =
            registerTiers("fence", tier -> new DefenseFenceBlock(tier, PassiveDefense.properties(tier).method_22488()));

    public static final CamoTrapBlock CAMO_TRAP =
            register("camo_trap", new CamoTrapBlock(CamoTrapBlock.createProperties()));

    private ModBlocks() {
    }

    /**
     * The tier goes into both the block and its properties; for example ("turret_base_tier_three",
     * 3) registers a tier 3 base under that name.
     */
    private static TurretBaseBlock registerBase(String name, int tier) {
        return register(name, new TurretBaseBlock(tier, TurretBaseBlock.createProperties(tier)));
    }

    /**
     * The EnumMap keeps turrets in TurretType declaration order, and each block's id path is
     * type.getId(). The unmodifiable wrapper stops callers from adding or removing turrets later.
     */
    private static Map<TurretType, TurretBlock> registerTurrets() {
        Map<TurretType, TurretBlock> turrets = new EnumMap<>(TurretType.class);
        for (TurretType type : TurretType.values()) {
            turrets.put(type, register(type.getId(), new TurretBlock(type, TurretBlock.createProperties())));
        }
        return Collections.unmodifiableMap(turrets);
    }

    /**
     * Calls the factory once per DefenseTier in declaration order and names each result name +
     * "_tier_" + tier.getName(). For the prefix "wall" and a tier whose getName() returns t, the
     * id path is wall_tier_t. List.copyOf returns an unmodifiable list in that same order.
     */
    private static <T extends class_2248> List<T> registerTiers(String name, Function<DefenseTier, T> factory) {
        List<T> blocks = new ArrayList<>();
        for (DefenseTier tier : DefenseTier.values()) {
            blocks.add(register(name + "_tier_" + tier.getName(), factory.apply(tier)));
        }
        return List.copyOf(blocks);
    }

    /**
     * Generic so that each field keeps its concrete block type, such as TurretBaseBlock, without a
     * cast.
     */
    private static <T extends class_2248> T register(String name, T block) {
        return class_2378.method_10230(class_7923.field_41175, OMT.id(name), block);
    }

    /**
     * Calling this empty method forces class initialization, which runs every registration above.
     */
    public static void init() {
    }
}
