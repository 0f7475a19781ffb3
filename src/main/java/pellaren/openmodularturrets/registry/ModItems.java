/*
 * Creates every item and records each one in the private ITEMS list before passing it to
 * class_2378.method_10230 with class_7923.field_41178. Static initializers run in field order, so
 * ALL, which the creative tab reads, lists items in the order the fields below are declared. Block
 * items read their blocks from ModBlocks, which initializes and registers those blocks first, and
 * they reuse each block's id. All other items get ids built from names here: the IO bus, the
 * tiered sensor, chamber and barrel parts, and the upgrade, addon and ammo items.
 */
package pellaren.openmodularturrets.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.core.item.AddonType;
import pellaren.openmodularturrets.core.item.UpgradeType;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.item.AddonItem;
import pellaren.openmodularturrets.item.AmmoItem;
import pellaren.openmodularturrets.item.UpgradeItem;

public final class ModItems {
    /**
     * Mutable backing list filled by both register and registerBlock. It must be declared above
     * every field that registers an item, or the first add would fail on a null list.
     */
    private static final List<class_1792> ITEMS = new ArrayList<>();
    /**
     * Holds five names, so each registerTiered call yields five items; it too must be initialized
     * before SENSORS calls registerTiered.
     */
    private static final String[] TIER_NAMES = {"one", "two", "three", "four", "five"};

    /**
     * An unmodifiable view of ITEMS rather than a copy: it is created while ITEMS is still empty,
     * yet it shows every item added afterwards.
     */
    public static final List<class_1792> ALL = Collections.unmodifiableList(ITEMS);

    public static final class_1747 TURRET_BASE_TIER_ONE = registerBlock(ModBlocks.TURRET_BASE_TIER_ONE);
    public static final class_1747 TURRET_BASE_TIER_TWO = registerBlock(ModBlocks.TURRET_BASE_TIER_TWO);
    public static final class_1747 TURRET_BASE_TIER_THREE = registerBlock(ModBlocks.TURRET_BASE_TIER_THREE);
    public static final class_1747 TURRET_BASE_TIER_FOUR = registerBlock(ModBlocks.TURRET_BASE_TIER_FOUR);
    public static final class_1747 TURRET_BASE_TIER_FIVE = registerBlock(ModBlocks.TURRET_BASE_TIER_FIVE);

    public static final Map<TurretType, class_1747> TURRETS = registerTurrets();

    public static final AmmoItem AMMO_BLAZING_CLAY = registerAmmo("ammo_blazing_clay", AmmoType.BLAZING_CLAY);
    public static final AmmoItem AMMO_BULLET = registerAmmo("ammo_bullet", AmmoType.BULLET);
    public static final AmmoItem AMMO_FERRO_SLUG = registerAmmo("ammo_ferro_slug", AmmoType.FERRO_SLUG);
    public static final AmmoItem AMMO_GRENADE = registerAmmo("ammo_grenade", AmmoType.GRENADE);
    public static final AmmoItem AMMO_ROCKET = registerAmmo("ammo_rocket", AmmoType.ROCKET);

    public static final class_1792 IO_BUS = register("io_bus", new class_1792(new class_1792.class_1793()));
    /**
     * For example, registerTiered("sensor") registers sensor_tier_one through sensor_tier_five, in
     * that order.
     */
    public static final List<class_1792> SENSORS = registerTiered("sensor");
    public static final List<class_1792> CHAMBERS = registerTiered("chamber");
    public static final List<class_1792> BARRELS = registerTiered("barrel");

    public static final UpgradeItem UPGRADE_ACCURACY = registerUpgrade(UpgradeType.ACCURACY);
    public static final UpgradeItem UPGRADE_EFFICIENCY = registerUpgrade(UpgradeType.EFFICIENCY);
    public static final UpgradeItem UPGRADE_FIRE_RATE = registerUpgrade(UpgradeType.FIRE_RATE);
    public static final UpgradeItem UPGRADE_RANGE = registerUpgrade(UpgradeType.RANGE);
    public static final UpgradeItem UPGRADE_SCATTER_SHOT = registerUpgrade(UpgradeType.SCATTERSHOT);

    public static final AddonItem ADDON_CONCEALER = registerAddon(AddonType.CONCEALER);
    public static final AddonItem ADDON_DAMAGE_AMP = registerAddon(AddonType.DAMAGE_AMP);
    public static final AddonItem ADDON_RECYCLER = registerAddon(AddonType.RECYCLER);
    public static final AddonItem ADDON_REDSTONE_REACTOR = registerAddon(AddonType.REDSTONE_REACTOR);
    public static final AddonItem ADDON_SOLAR_PANEL = registerAddon(AddonType.SOLAR_PANEL);
    public static final AddonItem ADDON_FAKE_DROPS = registerAddon(AddonType.FAKE_DROPS);

    public static final class_1747 LEVER = registerBlock(ModBlocks.LEVER);
    public static final class_1747 GENERATOR = registerBlock(ModBlocks.GENERATOR);
    /**
     * One block item per tier, in the same order as ModBlocks' lists; Stream.toList returns
     * unmodifiable lists.
     */
    public static final List<class_1747> HARDENED = ModBlocks.HARDENED.stream().map(ModItems::registerBlock).toList();
    public static final List<class_1747> WALLS = ModBlocks.WALLS.stream().map(ModItems::registerBlock).toList();
    public static final List<class_1747> FENCES = ModBlocks.FENCES.stream().map(ModItems::registerBlock).toList();
    public static final class_1747 CAMO_TRAP = registerBlock(ModBlocks.CAMO_TRAP);

    private ModItems() {
    }

    private static Map<TurretType, class_1747> registerTurrets() {
        Map<TurretType, class_1747> turrets = new EnumMap<>(TurretType.class);
        // Visits entries in TurretType order, because ModBlocks.TURRETS wraps an EnumMap, and
        // keeps that order in this EnumMap.
        ModBlocks.TURRETS.forEach((type, block) -> turrets.put(type, registerBlock(block)));
        return Collections.unmodifiableMap(turrets);
    }

    private static List<class_1792> registerTiered(String kind) {
        List<class_1792> items = new ArrayList<>();
        for (String tier : TIER_NAMES) {
            items.add(register(kind + "_tier_" + tier, new class_1792(new class_1792.class_1793())));
        }
        return List.copyOf(items);
    }

    private static UpgradeItem registerUpgrade(UpgradeType type) {
        // The id is "upgrade_" plus the type's serialized name; addons follow the same pattern
        // with "addon_", so serialized name s becomes upgrade_s or addon_s.
        return register("upgrade_" + type.getSerializedName(), new UpgradeItem(type, new class_1792.class_1793()));
    }

    private static AddonItem registerAddon(AddonType type) {
        return register("addon_" + type.getSerializedName(), new AddonItem(type, new class_1792.class_1793()));
    }

    private static AmmoItem registerAmmo(String name, AmmoType type) {
        return register(name, new AmmoItem(type, new class_1792.class_1793()));
    }

    private static <T extends class_1792> T register(String name, T item) {
        ITEMS.add(item);
        return class_2378.method_10230(class_7923.field_41178, OMT.id(name), item);
    }

    /**
     * Instead of a name, reuses the block's id from class_7923.field_41175.method_10221, so the
     * item id matches its block, as in "generator" for both. The block must already be registered,
     * which ModBlocks does while it initializes.
     */
    private static class_1747 registerBlock(class_2248 block) {
        class_1747 item = new class_1747(block, new class_1792.class_1793());
        ITEMS.add(item);
        return class_2378.method_10230(class_7923.field_41178, class_7923.field_41175.method_10221(block), item);
    }

    /**
     * Calling this empty method forces class initialization, which runs every item registration
     * above.
     */
    public static void init() {
    }
}
