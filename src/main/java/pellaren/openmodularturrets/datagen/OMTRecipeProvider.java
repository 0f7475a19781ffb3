/*
 * Generates the mod's crafting recipes at data-generation time. Each recipe is a grid of symbol
 * rows, with every letter bound to one item or to an item tag, plus a named criterion.
 * method_10419 gives generate a consumer that writes each finished builder into the output, and
 * generate passes that one consumer to nine group methods. Tiered parts (sensors, chambers,
 * barrels, turret bases, hardened blocks) form chains in which each tier above the first consumes
 * the tier below. So the SENSORS, CHAMBERS, BARRELS, HARDENED, WALLS and FENCES lists must each
 * hold at least five entries, or List.get throws. Static helpers build partial grids and leave
 * some letters for the caller to bind.
 */
package pellaren.openmodularturrets.datagen;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_2447;
import net.minecraft.class_3489;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7800;
import net.minecraft.class_8790;

import pellaren.openmodularturrets.compat.CommonTags;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModItems;

/**
 * Holds no state of its own, so every recipe depends only on the ModItems and CommonTags values
 * read while the output is being filled.
 */
public class OMTRecipeProvider extends FabricRecipeProvider {
    /**
     * The registry lookup future goes unchanged to the Fabric base provider; nothing in this class
     * reads it.
     */
    public OMTRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
        super(output, registries);
    }

    /**
     * Entry point the Fabric base provider calls. Each builder passed to the save consumer is
     * written by calling method_10431 on this output.
     */
    @Override
    public void method_10419(class_8790 output) {
        // Wrapping the output in a consumer means the group methods only ever call save.accept and
        // never touch the output directly.
        generate(builder -> builder.method_10431(output));
    }

    /**
     * Every group receives the same consumer. A recipe built but not passed to save is never
     * written.
     */
    private void generate(Consumer<class_2447> save) {
        ammo(save);
        intermediates(save);
        tieredIntermediates(save);
        turretBases(save);
        turrets(save);
        misc(save);
        passiveDefense(save);
        upgrades(save);
        addons(save);
    }

    /**
     * The IO bus is built from one gold-tag entry, three redstone-tag entries and one iron-tag
     * entry. Sensors, chambers, turret bases, turrets, upgrades and addons later consume it.
     */
    private void intermediates(Consumer<class_2447> save) {
        save.accept(class_2447.method_10437(class_7800.field_40642, ModItems.IO_BUS)
                .method_10439(" G ")
                .method_10439("RRR")
                .method_10439(" I ")
                .method_10433('G', CommonTags.GOLD_INGOTS)
                .method_10433('R', CommonTags.REDSTONE_DUSTS)
                .method_10433('I', CommonTags.IRON_INGOTS)
                .method_10429("has_redstone", method_10420(CommonTags.REDSTONE_DUSTS)));
    }

    /**
     * Five tiers each of sensors, chambers and barrels. Tier 0 starts from plain materials. Each
     * later tier takes the previous tier's item as its centre ingredient, and its criterion names
     * that previous item.
     */
    private void tieredIntermediates(Consumer<class_2447> save) {
        // Indices 0 to 4 are read from each list, so each list needs at least five entries.
        List<class_1792> s = ModItems.SENSORS;
        List<class_1792> ch = ModItems.CHAMBERS;
        List<class_1792> b = ModItems.BARRELS;

        // Sensors
        save.accept(class_2447.method_10437(class_7800.field_40642, s.get(0))
                .method_10439(" R ")
                .method_10439("RPR")
                .method_10439(" R ")
                .method_10433('R', CommonTags.REDSTONE_DUSTS)
                .method_10433('P', class_3489.field_15537)
                .method_10429("has_redstone", method_10420(CommonTags.REDSTONE_DUSTS)));
        // Sensor tier 1 uses three iron-tag entries, the tier 0 sensor and one IO bus. Since
        // IO_BUS is an input from here on, its own recipe in intermediates must stay.
        save.accept(class_2447.method_10437(class_7800.field_40642, s.get(1))
                .method_10439(" I ")
                .method_10439("ISI")
                .method_10439(" B ")
                .method_10433('I', CommonTags.IRON_INGOTS)
                .method_10434('S', s.get(0))
                .method_10434('B', ModItems.IO_BUS)
                .method_10429("has_sensor", method_10426(s.get(0))));
        // Sensor tier 2 uses two IO buses above and below, two gold-tag entries at the sides and
        // the tier 1 sensor in the centre.
        save.accept(class_2447.method_10437(class_7800.field_40642, s.get(2))
                .method_10439(" B ")
                .method_10439("GSG")
                .method_10439(" B ")
                .method_10433('G', CommonTags.GOLD_INGOTS)
                .method_10434('S', s.get(1))
                .method_10434('B', ModItems.IO_BUS)
                .method_10429("has_sensor", method_10426(s.get(1))));
        // Sensor tier 3 fills all nine slots: two gold, two diamond, two quartz, two IO buses and
        // the tier 2 sensor.
        save.accept(class_2447.method_10437(class_7800.field_40642, s.get(3))
                .method_10439("GDG")
                .method_10439("BSB")
                .method_10439("QDQ")
                .method_10433('G', CommonTags.GOLD_INGOTS)
                .method_10433('D', CommonTags.DIAMOND_GEMS)
                .method_10434('S', s.get(2))
                .method_10434('B', ModItems.IO_BUS)
                .method_10433('Q', CommonTags.QUARTZ_GEMS)
                .method_10429("has_sensor", method_10426(s.get(2))));
        // Sensor tier 4 binds L and O to single items (method_10434) rather than tags
        // (method_10433). The fence overloads further down show this same item-versus-tag split.
        save.accept(class_2447.method_10437(class_7800.field_40642, s.get(4))
                .method_10439("GLG")
                .method_10439("BSB")
                .method_10439("OLO")
                .method_10433('G', CommonTags.GOLD_INGOTS)
                .method_10434('L', class_1802.field_8601)
                .method_10434('S', s.get(3))
                .method_10434('B', ModItems.IO_BUS)
                .method_10434('O', class_1802.field_8281)
                .method_10429("has_sensor", method_10426(s.get(3))));

        // Chambers
        save.accept(class_2447.method_10437(class_7800.field_40642, ch.get(0))
                .method_10439("CCC")
                .method_10439(" PR")
                .method_10439("CCC")
                .method_10434('C', class_1802.field_20412)
                .method_10433('P', class_3489.field_15537)
                .method_10433('R', CommonTags.REDSTONE_DUSTS)
                .method_10429("has_redstone", method_10420(CommonTags.REDSTONE_DUSTS)));
        // The left slot of the middle row is empty. This chamber takes six iron-tag entries, the
        // tier 0 chamber and one redstone-tag entry.
        save.accept(class_2447.method_10437(class_7800.field_40642, ch.get(1))
                .method_10439("III")
                .method_10439(" CR")
                .method_10439("III")
                .method_10433('I', CommonTags.IRON_INGOTS)
                .method_10434('C', ch.get(0))
                .method_10433('R', CommonTags.REDSTONE_DUSTS)
                .method_10429("has_chamber", method_10426(ch.get(0))));
        // From tier 2 on, the redstone slot of the middle row becomes an IO bus.
        save.accept(class_2447.method_10437(class_7800.field_40642, ch.get(2))
                .method_10439("GGG")
                .method_10439(" CB")
                .method_10439("GGG")
                .method_10433('G', CommonTags.GOLD_INGOTS)
                .method_10434('C', ch.get(1))
                .method_10434('B', ModItems.IO_BUS)
                .method_10429("has_chamber", method_10426(ch.get(1))));
        // Tier 3 uses four quartz-tag entries at the corners and two diamond-tag entries at top
        // and bottom centre, around the tier 2 chamber.
        save.accept(class_2447.method_10437(class_7800.field_40642, ch.get(3))
                .method_10439("QDQ")
                .method_10439(" CB")
                .method_10439("QDQ")
                .method_10433('D', CommonTags.DIAMOND_GEMS)
                .method_10434('C', ch.get(2))
                .method_10434('B', ModItems.IO_BUS)
                .method_10433('Q', CommonTags.QUARTZ_GEMS)
                .method_10429("has_chamber", method_10426(ch.get(2))));
        // The last chamber tier uses four O items at the corners and two quartz-tag entries, plus
        // the tier 3 chamber and an IO bus.
        save.accept(class_2447.method_10437(class_7800.field_40642, ch.get(4))
                .method_10439("OQO")
                .method_10439(" CB")
                .method_10439("OQO")
                .method_10434('O', class_1802.field_8281)
                .method_10434('C', ch.get(3))
                .method_10434('B', ModItems.IO_BUS)
                .method_10433('Q', CommonTags.QUARTZ_GEMS)
                .method_10429("has_chamber", method_10426(ch.get(3))));

        // Barrels
        save.accept(class_2447.method_10437(class_7800.field_40642, b.get(0))
                .method_10439("CCC")
                .method_10439(" P ")
                .method_10439("CCC")
                .method_10434('C', class_1802.field_20412)
                .method_10433('P', class_3489.field_15537)
                .method_10429("has_cobblestone", method_10426(class_1802.field_20412)));
        // Barrel tiers 1 to 3 share a shape: six material entries in the top and bottom rows, with
        // the previous barrel alone in the middle.
        save.accept(class_2447.method_10437(class_7800.field_40642, b.get(1))
                .method_10439("III")
                .method_10439(" B ")
                .method_10439("III")
                .method_10433('I', CommonTags.IRON_INGOTS)
                .method_10434('B', b.get(0))
                .method_10429("has_barrel", method_10426(b.get(0))));
        // Gold-tag variant of the barrel shape above. It needs six gold-tag entries and one tier 1
        // barrel.
        save.accept(class_2447.method_10437(class_7800.field_40642, b.get(2))
                .method_10439("GGG")
                .method_10439(" B ")
                .method_10439("GGG")
                .method_10433('G', CommonTags.GOLD_INGOTS)
                .method_10434('B', b.get(1))
                .method_10429("has_barrel", method_10426(b.get(1))));
        // Here the top and bottom rows mix four quartz-tag entries with two diamond-tag entries.
        save.accept(class_2447.method_10437(class_7800.field_40642, b.get(3))
                .method_10439("QDQ")
                .method_10439(" B ")
                .method_10439("QDQ")
                .method_10433('D', CommonTags.DIAMOND_GEMS)
                .method_10434('B', b.get(2))
                .method_10433('Q', CommonTags.QUARTZ_GEMS)
                .method_10429("has_barrel", method_10426(b.get(2))));
        // Tier 4 also fills the middle row, putting L items on both sides of the tier 3 barrel.
        save.accept(class_2447.method_10437(class_7800.field_40642, b.get(4))
                .method_10439("OOO")
                .method_10439("LBL")
                .method_10439("OOO")
                .method_10434('O', class_1802.field_8281)
                .method_10434('B', b.get(3))
                .method_10434('L', class_1802.field_8601)
                .method_10429("has_barrel", method_10426(b.get(3))));
    }

    // Turret bases: each tier above the first is crafted from the previous one.

    private void turretBases(Consumer<class_2447> save) {
        // The first base needs no earlier base. It is built from four field_20412 items, four
        // entries from the class_3489.field_15537 tag and the tier 0 sensor.
        save.accept(class_2447.method_10437(class_7800.field_40639, ModItems.TURRET_BASE_TIER_ONE)
                .method_10439("CPC")
                .method_10439("PSP")
                .method_10439("CPC")
                .method_10434('C', class_1802.field_20412)
                .method_10433('P', class_3489.field_15537)
                .method_10434('S', ModItems.SENSORS.get(0))
                .method_10429("has_sensor", method_10426(ModItems.SENSORS.get(0))));

        // upgradedBase leaves M unbound, so each call binds it here. For example, tier two takes
        // four iron-tag entries, the tier one base, sensor index 1 and three IO buses.
        save.accept(upgradedBase(ModItems.TURRET_BASE_TIER_TWO,   ModItems.TURRET_BASE_TIER_ONE,   1).method_10433('M', CommonTags.IRON_INGOTS));
        // Gold tag for M with sensor index 2: four gold entries, the tier two base, the third
        // sensor and three IO buses.
        save.accept(upgradedBase(ModItems.TURRET_BASE_TIER_THREE, ModItems.TURRET_BASE_TIER_TWO,   2).method_10433('M', CommonTags.GOLD_INGOTS));
        // The diamond tag fills the four M corners.
        save.accept(upgradedBase(ModItems.TURRET_BASE_TIER_FOUR,  ModItems.TURRET_BASE_TIER_THREE, 3).method_10433('M', CommonTags.DIAMOND_GEMS));
        // The last tier binds M to a single item through method_10434, because field_8281 is an
        // item, not a tag.
        save.accept(upgradedBase(ModItems.TURRET_BASE_TIER_FIVE,  ModItems.TURRET_BASE_TIER_FOUR,  4).method_10434('M', class_1802.field_8281));
    }

    // Ten turrets.

    private void turrets(Consumer<class_2447> save) {
        // The chamber and barrel index chosen for each turret sets its tier, from index 0 for the
        // first two turrets up to index 4 for the last two.
        var c = ModItems.CHAMBERS;
        var b = ModItems.BARRELS;

        // Each turret call gives only the three rows. Every letter in those rows is bound in the
        // chained calls that follow it.
        save.accept(turret(TurretType.DISPOSABLE_TURRET,   " B ", "XCX", "XRX")
                .method_10434('B', b.get(0)).method_10434('C', c.get(0)).method_10434('X', class_1802.field_20412).method_10433('R', CommonTags.REDSTONE_DUSTS));
        // Two tier 0 barrels stacked in the middle column, with the chamber below between two
        // redstone-tag entries.
        save.accept(turret(TurretType.POTATO_CANNON_TURRET, "XBX", "XBX", "RCR")
                .method_10434('B', b.get(0)).method_10434('C', c.get(0)).method_10434('X', class_1802.field_20412).method_10433('R', CommonTags.REDSTONE_DUSTS));
        // The first tier that swaps cobblestone-style X items for the iron tag and adds IO buses
        // in the bottom row.
        save.accept(turret(TurretType.MACHINE_GUN_TURRET,  " B ", "XBX", "ICI")
                .method_10434('B', b.get(1)).method_10434('C', c.get(1)).method_10433('X', CommonTags.IRON_INGOTS).method_10434('I', ModItems.IO_BUS));
        // Two tier 1 barrels in the top corners. The top centre slot stays empty.
        save.accept(turret(TurretType.INCENDIARY_TURRET,   "B B", "CXC", "IXI")
                .method_10434('B', b.get(1)).method_10434('C', c.get(1)).method_10433('X', CommonTags.IRON_INGOTS).method_10434('I', ModItems.IO_BUS));
        // Same shape as the disposable turret, with gold-tag X and an IO bus in place of redstone.
        save.accept(turret(TurretType.GRENADE_TURRET,      " B ", "XCX", "XIX")
                .method_10434('B', b.get(2)).method_10434('C', c.get(2)).method_10433('X', CommonTags.GOLD_INGOTS).method_10434('I', ModItems.IO_BUS));
        // This turret has no barrel or chamber. Its centre is sensor index 2, surrounded by four P
        // items.
        save.accept(turret(TurretType.RELATIVISTIC_TURRET, "XPX", "PSP", "XIX")
                .method_10434('P', class_1802.field_8634).method_10434('S', ModItems.SENSORS.get(2)).method_10433('X', CommonTags.GOLD_INGOTS).method_10434('I', ModItems.IO_BUS));
        // Uses eight of the nine slots for inputs: two tier 3 barrels on the sides, two more
        // quartz-tag corners, one chamber, two diamond-tag entries and one IO bus.
        save.accept(turret(TurretType.ROCKET_TURRET,       "QBQ", "BCB", "DID")
                .method_10434('B', b.get(3)).method_10434('C', c.get(3)).method_10433('Q', CommonTags.QUARTZ_GEMS).method_10433('D', CommonTags.DIAMOND_GEMS).method_10434('I', ModItems.IO_BUS));
        // Like the relativistic turret, this one is built around a sensor, here index 3, instead
        // of a barrel and chamber.
        save.accept(turret(TurretType.TELEPORTER_TURRET,   "EQE", "DSD", "EIE")
                .method_10434('E', class_1802.field_8449).method_10433('Q', CommonTags.QUARTZ_GEMS).method_10433('D', CommonTags.DIAMOND_GEMS).method_10434('S', ModItems.SENSORS.get(3)).method_10434('I', ModItems.IO_BUS));
        // Laser and railgun both use the tier 4 barrel and chamber and differ only in layout: here
        // a single barrel with O items flanking the chamber.
        save.accept(turret(TurretType.LASER_TURRET,        " B ", "OCO", "IOI")
                .method_10434('B', b.get(4)).method_10434('C', c.get(4)).method_10434('O', class_1802.field_8281).method_10434('I', ModItems.IO_BUS));
        // Two tier 4 barrels stacked in the middle column, with the chamber below between two IO
        // buses.
        save.accept(turret(TurretType.RAILGUN_TURRET,      "OBO", "OBO", "ICI")
                .method_10434('B', b.get(4)).method_10434('C', c.get(4)).method_10434('O', class_1802.field_8281).method_10434('I', ModItems.IO_BUS));
    }

    /**
     * Two standalone recipes with no tiers.
     */
    private void misc(Consumer<class_2447> save) {
        // Five field_20412 items in an L shape along the top row and left column. Its criterion is
        // the tier one turret base, not an input.
        save.accept(class_2447.method_10437(class_7800.field_40642, ModItems.LEVER)
                .method_10439("CCC")
                .method_10439("C  ")
                .method_10439("C  ")
                .method_10434('C', class_1802.field_20412)
                .method_10429("has_turret_base", method_10426(ModItems.TURRET_BASE_TIER_ONE)));

        // The generator's criterion is the IO bus, one of its inputs.
        save.accept(class_2447.method_10437(class_7800.field_40642, ModItems.GENERATOR)
                .method_10439("CIC")
                .method_10439("IFI")
                .method_10439("CBC")
                .method_10434('C', class_1802.field_20412)
                .method_10433('I', CommonTags.IRON_INGOTS)
                .method_10434('F', class_1802.field_8732)
                .method_10434('B', ModItems.IO_BUS)
                .method_10429("has_io_bus", method_10426(ModItems.IO_BUS)));
    }

    // Passive defense: hardened blocks come in 5 tiers, each crafted from the previous tier.

    private void passiveDefense(Consumer<class_2447> save) {
        // Five hardened tiers are read, and index i of WALLS and FENCES pairs with index i here.
        List<class_1747> hardened = ModItems.HARDENED;
        // The base tier yields 16 from four G items, four C items and one S item.
        save.accept(class_2447.method_10436(class_7800.field_40634, hardened.get(0), 16)
                .method_10439("GCG")
                .method_10439("CSC")
                .method_10439("GCG")
                .method_10434('G', class_1802.field_8110)
                .method_10434('C', class_1802.field_20412)
                .method_10434('S', class_1802.field_8858)
                .method_10429("has_gravel", method_10426(class_1802.field_8110)));

        // tierMaterials[i - 1] feeds tier i, so its four entries cover tiers 1 to 4.
        class_1935[] tierMaterials = { class_1802.field_20391, class_1802.field_20390, class_1802.field_20398, class_1802.field_8281 };
        // Starts at 1 because tier 0 was written above with a different pattern.
        for (int i = 1; i < 5; i++) {
            // The grid holds five H and four M. For example, i = 3 turns five tier 2 hardened
            // blocks and four field_20398 items into 16 tier 3 blocks.
            save.accept(class_2447.method_10436(class_7800.field_40634, hardened.get(i), 16)
                    .method_10439("HMH")
                    .method_10439("MHM")
                    .method_10439("HMH")
                    .method_10434('H', hardened.get(i - 1))
                    .method_10434('M', tierMaterials[i - 1])
                    .method_10429("has_previous_tier", method_10426(hardened.get(i - 1))));
        }

        // Walls
        for (int i = 0; i < 5; i++) {
            // The only two-row pattern here: six hardened blocks of tier i give six walls of the
            // same tier.
            save.accept(class_2447.method_10436(class_7800.field_40634, ModItems.WALLS.get(i), 6)
                    .method_10439("HHH")
                    .method_10439("HHH")
                    .method_10434('H', hardened.get(i))
                    .method_10429("has_hardened", method_10426(hardened.get(i))));
        }

        // Fences
        fence(save, 0, class_1802.field_20412);
        // Tier 0 passes an item and the rest pass tags. Java picks the fence overload by the
        // declared type of the third argument.
        fence(save, 1, CommonTags.IRON_INGOTS);
        // Gold tag for tier 2 fences, bound through the tag overload.
        fence(save, 2, CommonTags.GOLD_INGOTS);
        // Diamond tag for tier 3 fences, also through the tag overload.
        fence(save, 3, CommonTags.DIAMOND_GEMS);
        // Tier 4 goes back to the item overload because field_8281 is an item.
        fence(save, 4, class_1802.field_8281);

        // Camo trap, yield 4.
        save.accept(class_2447.method_10436(class_7800.field_40642, ModItems.CAMO_TRAP, 4)
                .method_10439("HPH").method_10439("PSP").method_10439("HPH")
                .method_10434('H', hardened.get(0))
                .method_10433('P', class_3489.field_15537)
                .method_10434('S', ModItems.SENSORS.get(0))
                .method_10429("has_hardened", method_10426(hardened.get(0))));
    }

    /**
     * Item overload, which binds M with method_10434.
     */
    private static void fence(Consumer<class_2447> save, int tier, class_1935 mat) {
        save.accept(fenceBuilder(tier).method_10434('M', mat));
    }

    /**
     * Tag overload, which binds M with method_10433. Apart from that it matches the item version.
     */
    private static void fence(Consumer<class_2447> save, int tier, class_6862<class_1792> mat) {
        save.accept(fenceBuilder(tier).method_10433('M', mat));
    }

    /**
     * Builds the shared fence recipe and leaves M for the overloads to bind. Every tier uses five
     * field_8076 items and four M, yields 16, and has the same criterion.
     */
    private static class_2447 fenceBuilder(int tier) {
        // tier indexes FENCES directly, so only 0 to 4 are valid.
        return class_2447.method_10436(class_7800.field_40634, ModItems.FENCES.get(tier), 16)
                .method_10439("BMB").method_10439("MBM").method_10439("BMB")
                .method_10434('B', class_1802.field_8076)
                .method_10429("has_iron_bars", method_10426(class_1802.field_8076));
    }

    /**
     * Returns a builder with rows set and no letters bound, so each caller must bind every letter
     * it used. Every turret shares the tier one base as its criterion.
     */
    private static class_2447 turret(TurretType type,
                                     String r0, String r1, String r2) {
        // ModItems.TURRETS is looked up by TurretType, so each type passed here needs an entry
        // there.
        return class_2447.method_10437(class_7800.field_40639, ModItems.TURRETS.get(type))
                .method_10439(r0).method_10439(r1).method_10439(r2)
                .method_10429("has_turret_base", method_10426(ModItems.TURRET_BASE_TIER_ONE));
    }

    /**
     * sensorIndex picks the sensor tier for the new base. Callers pass result tier minus one, so
     * tier two uses index 1.
     */
    private static class_2447 upgradedBase(class_1935 result,
                                           class_1935 previous,
                                           int sensorIndex) {
        // M is left unbound on purpose, and the caller supplies it. The P slot holds the previous
        // base, which makes a tier impossible to craft without the one below it.
        return class_2447.method_10437(class_7800.field_40639, result)
                .method_10439("MPM")
                .method_10439("BSB")
                .method_10439("MBM")
                .method_10434('P', previous)
                .method_10434('S', ModItems.SENSORS.get(sensorIndex))
                .method_10434('B', ModItems.IO_BUS)
                .method_10429("has_previous_base", method_10426(previous));
    }

    /**
     * Every upgrade shares the same shape. Only the centre C differs, bound to a tag or an item as
     * each line shows.
     */
    private void upgrades(Consumer<class_2447> save) {
        // The accuracy upgrade binds the centre C to the gold tag.
        save.accept(upgrade(ModItems.UPGRADE_ACCURACY).method_10433('C', CommonTags.GOLD_INGOTS));
        save.accept(upgrade(ModItems.UPGRADE_EFFICIENCY).method_10434('C', class_1802.field_8449));
        save.accept(upgrade(ModItems.UPGRADE_FIRE_RATE).method_10434('C', class_1802.field_8183));
        save.accept(upgrade(ModItems.UPGRADE_RANGE).method_10433('C', CommonTags.DIAMOND_GEMS));
        // The scatter-shot centre is field_8145, the same item used in the ferro-slug ammo.
        save.accept(upgrade(ModItems.UPGRADE_SCATTER_SHOT).method_10434('C', class_1802.field_8145));
    }

    /**
     * Three quartz-tag entries and one IO bus around an unbound centre C, with the IO bus as the
     * criterion.
     */
    private static class_2447 upgrade(class_1935 result) {
        return class_2447.method_10437(class_7800.field_40642, result)
                .method_10439(" Q ")
                .method_10439("QCQ")
                .method_10439(" B ")
                .method_10433('Q', CommonTags.QUARTZ_GEMS)
                .method_10434('B', ModItems.IO_BUS)
                .method_10429("has_io_bus", method_10426(ModItems.IO_BUS));
    }

    /**
     * Each addon is a full grid. Most put the IO bus at the right of the middle row and use it as
     * the criterion.
     */
    private void addons(Consumer<class_2447> save) {
        // The concealer uses four iron-tag corners, four quartz-tag edges, a centre C item and one
        // IO bus.
        save.accept(class_2447.method_10437(class_7800.field_40642, ModItems.ADDON_CONCEALER)
                .method_10439("IQI").method_10439("QCB").method_10439("IQI")
                .method_10433('I', CommonTags.IRON_INGOTS)
                .method_10433('Q', CommonTags.QUARTZ_GEMS)
                .method_10434('C', class_1802.field_8106)
                .method_10434('B', ModItems.IO_BUS)
                .method_10429("has_io_bus", method_10426(ModItems.IO_BUS)));

        // The damage amplifier has no IO bus. Its criterion is field_8449, the E item on both
        // sides of the centre.
        save.accept(class_2447.method_10437(class_7800.field_40642, ModItems.ADDON_DAMAGE_AMP)
                .method_10439("III").method_10439("ERE").method_10439("III")
                .method_10433('I', CommonTags.IRON_INGOTS)
                .method_10434('E', class_1802.field_8449)
                .method_10434('R', class_1802.field_8793)
                .method_10429("has_ender_eye", method_10426(class_1802.field_8449)));

        // The recycler uses four gold-tag corners, three M items, a centre C item and one IO bus.
        save.accept(class_2447.method_10437(class_7800.field_40642, ModItems.ADDON_RECYCLER)
                .method_10439("GMG").method_10439("MCB").method_10439("GMG")
                .method_10433('G', CommonTags.GOLD_INGOTS)
                .method_10434('M', class_1802.field_8135)
                .method_10434('C', class_1802.field_8466)
                .method_10434('B', ModItems.IO_BUS)
                .method_10429("has_io_bus", method_10426(ModItems.IO_BUS)));

        // field_8449 sits at the centre here, with four R items on the edges and the IO bus to the
        // right of the centre.
        save.accept(class_2447.method_10437(class_7800.field_40642, ModItems.ADDON_REDSTONE_REACTOR)
                .method_10439("QRQ").method_10439("REB").method_10439("QRQ")
                .method_10433('Q', CommonTags.QUARTZ_GEMS)
                .method_10434('R', class_1802.field_8793)
                .method_10434('E', class_1802.field_8449)
                .method_10434('B', ModItems.IO_BUS)
                .method_10429("has_io_bus", method_10426(ModItems.IO_BUS)));

        // The only recipe here that uses the GLASS_PANES tag: a full top row of three pane-tag
        // entries.
        save.accept(class_2447.method_10437(class_7800.field_40642, ModItems.ADDON_SOLAR_PANEL)
                .method_10439("PPP").method_10439("RLR").method_10439("IBI")
                .method_10433('P', CommonTags.GLASS_PANES)
                .method_10434('L', class_1802.field_8055)
                .method_10433('R', CommonTags.REDSTONE_DUSTS)
                .method_10433('I', CommonTags.IRON_INGOTS)
                .method_10434('B', ModItems.IO_BUS)
                .method_10429("has_io_bus", method_10426(ModItems.IO_BUS)));

        // Same layout as the redstone reactor, with L items on the edges.
        save.accept(class_2447.method_10437(class_7800.field_40642, ModItems.ADDON_FAKE_DROPS)
                .method_10439("QLQ").method_10439("LEB").method_10439("QLQ")
                .method_10433('Q', CommonTags.QUARTZ_GEMS)
                .method_10434('L', class_1802.field_8055)
                .method_10434('E', class_1802.field_8449)
                .method_10434('B', ModItems.IO_BUS)
                .method_10429("has_io_bus", method_10426(ModItems.IO_BUS)));
    }

    /**
     * Every ammo recipe yields more than one item: 32, 64, 16, 32 and 32 in the order below.
     */
    private void ammo(Consumer<class_2447> save) {
        // Four C items, four redstone-tag entries and one centre B give 32 blazing clay.
        save.accept(class_2447.method_10436(class_7800.field_40639, ModItems.AMMO_BLAZING_CLAY, 32)
                .method_10439("CRC").method_10439("RBR").method_10439("CRC")
                .method_10434('B', class_1802.field_8183)
                .method_10434('C', class_1802.field_8696)
                .method_10433('R', CommonTags.REDSTONE_DUSTS)
                .method_10429("has_blaze_powder", method_10426(class_1802.field_8183)));

        // Only the middle and right columns are used: two iron-tag entries, one field_8054 and one
        // redstone-tag entry give 64 bullets.
        save.accept(class_2447.method_10436(class_7800.field_40639, ModItems.AMMO_BULLET, 64)
                .method_10439(" I ").method_10439(" GR").method_10439(" I ")
                .method_10433('I', CommonTags.IRON_INGOTS)
                .method_10434('G', class_1802.field_8054)
                .method_10433('R', CommonTags.REDSTONE_DUSTS)
                .method_10429("has_gunpowder", method_10426(class_1802.field_8054)));

        // The lowest yield of the group: three redstone-tag entries, one field_8145 and one
        // iron-tag entry give 16 slugs.
        save.accept(class_2447.method_10436(class_7800.field_40639, ModItems.AMMO_FERRO_SLUG, 16)
                .method_10439(" R ").method_10439("RFR").method_10439(" I ")
                .method_10433('I', CommonTags.IRON_INGOTS)
                .method_10434('F', class_1802.field_8145)
                .method_10433('R', CommonTags.REDSTONE_DUSTS)
                .method_10429("has_flint", method_10426(class_1802.field_8145)));

        // Shares field_8054 and the criterion with the bullet recipe but uses three iron-tag
        // entries, giving 32 grenades.
        save.accept(class_2447.method_10436(class_7800.field_40639, ModItems.AMMO_GRENADE, 32)
                .method_10439(" R ").method_10439("IGI").method_10439(" I ")
                .method_10433('I', CommonTags.IRON_INGOTS)
                .method_10434('G', class_1802.field_8054)
                .method_10433('R', CommonTags.REDSTONE_DUSTS)
                .method_10429("has_gunpowder", method_10426(class_1802.field_8054)));

        // Six iron-tag entries, one T item and one redstone-tag entry give 32 rockets. The top
        // corners stay empty.
        save.accept(class_2447.method_10436(class_7800.field_40639, ModItems.AMMO_ROCKET, 32)
                .method_10439(" I ").method_10439("ITI").method_10439("IRI")
                .method_10433('I', CommonTags.IRON_INGOTS)
                .method_10434('T', class_1802.field_8626)
                .method_10433('R', CommonTags.REDSTONE_DUSTS)
                .method_10429("has_tnt", method_10426(class_1802.field_8626)));
    }
}
