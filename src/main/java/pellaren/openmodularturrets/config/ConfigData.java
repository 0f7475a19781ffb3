package pellaren.openmodularturrets.config;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

import pellaren.openmodularturrets.core.turret.TurretType;

/**
 * The contents of {@code config/openmodularturrets.json}, read and written by Gson. A new
 * instance holds every default; OMTConfig merges the file over them and then calls validate.
 */
public class ConfigData {
    public General general = new General();
    public Turrets turrets = new Turrets();
    public Bases bases = new Bases();
    public Miscellaneous miscellaneous = new Miscellaneous();

    void validate(ConfigValidator validator) {
        general.validate(validator);
        turrets.validate(validator);
        bases.validate(validator);
        miscellaneous.validate(validator);
    }

    public static class General {
        /** With the whitelist off, any item goes into an ammo slot. */
        public boolean useWhitelistForAmmo = true;
        public boolean canOPAccessOwnedBlocks = false;
        /** Entity type ids turrets never target. */
        public List<String> blockedEntities = List.of();
        /** Entity type ids counted as monsters or as passive, whatever their spawn group. */
        public List<String> forcedHostileEntities = List.of();
        public List<String> forcedNeutralEntities = List.of();
        /**
         * Disposable ammo, one {@code <item or #tag>[,bonus]} line each: the item or the tag's
         * items count as ammo for the disposable turret and add the bonus to its damage. The bonus
         * is 1 when left out.
         */
        public List<String> disposableAmmo = List.of(
                "minecraft:cobblestone,1", "minecraft:gravel,1", "#minecraft:logs,2");

        void validate(ConfigValidator validator) {
            blockedEntities = validator.ids("general.blockedEntities", blockedEntities);
            forcedHostileEntities = validator.ids("general.forcedHostileEntities", forcedHostileEntities);
            forcedNeutralEntities = validator.ids("general.forcedNeutralEntities", forcedNeutralEntities);
            // Has to run before ammoItemDamageBonus or ammoTagDamageBonus, which parse every line
            // and expect a valid id and an integer bonus.
            disposableAmmo = validator.ammoEntries("general.disposableAmmo", disposableAmmo);
        }

        /**
         * Builds a new set on every call, and duplicate ids collapse into one; a caller doing many
         * lookups can keep the result.
         */
        public Set<class_2960> blockedEntities() {
            return toIds(blockedEntities);
        }

        public Set<class_2960> forcedHostileEntities() {
            return toIds(forcedHostileEntities);
        }

        public Set<class_2960> forcedNeutralEntities() {
            return toIds(forcedNeutralEntities);
        }

        /** The item lines of disposableAmmo. A later line for the same item wins. */
        public Map<class_2960, Integer> ammoItemDamageBonus() {
            Map<class_2960, Integer> bonuses = new LinkedHashMap<>();
            for (String entry : disposableAmmo) {
                String id = entryId(entry);
                // A leading "#" marks a tag line, which ammoTagDamageBonus reads instead.
                if (!id.startsWith("#")) {
                    // put replaces, so "minecraft:gravel,1" followed by "minecraft:gravel,3"
                    // leaves 3, at the first line's place in the map.
                    bonuses.put(class_2960.method_12829(id), entryBonus(entry));
                }
            }
            return bonuses;
        }

        /** The tag lines of disposableAmmo, in file order, which decides which tag matches first. */
        public Map<class_6862<class_1792>, Integer> ammoTagDamageBonus() {
            Map<class_6862<class_1792>, Integer> bonuses = new LinkedHashMap<>();
            for (String entry : disposableAmmo) {
                String id = entryId(entry);
                if (id.startsWith("#")) {
                    // The "#" is cut off before parsing: "#minecraft:logs,2" becomes the tag
                    // minecraft:logs with bonus 2.
                    bonuses.put(class_6862.method_40092(class_7924.field_41197, class_2960.method_12829(id.substring(1))),
                            entryBonus(entry));
                }
            }
            return bonuses;
        }

        // Validation has already removed lines that do not parse, so method_12829 never gives null
        // here and a bonus is always a number.
        private static Set<class_2960> toIds(List<String> ids) {
            return ids.stream().map(class_2960::method_12829).collect(Collectors.toSet());
        }

        private static String entryId(String entry) {
            // Limit -1 keeps trailing empty parts; the id is the trimmed text before the first
            // comma, e.g. " minecraft:gravel ,1" gives "minecraft:gravel".
            return entry.split(",", -1)[0].trim();
        }

        private static int entryBonus(String entry) {
            String[] parts = entry.split(",", -1);
            // Exactly two parts means an explicit bonus: "#minecraft:logs,2" gives 2, while
            // "minecraft:stone" gives 1. The bonus is trimmed, so "a, 2" parses too.
            return parts.length == 2 ? Integer.parseInt(parts[1].trim()) : 1;
        }
    }

    public static class Turrets {
        public boolean globalCanTargetPlayers = true;
        public boolean globalCanTargetMobs = true;
        public boolean globalCanTargetNeutrals = true;
        public boolean turretDamageTrustedPlayers = false;
        public boolean doTurretsNeedAmmo = true;
        public boolean canTurretsConcealWithoutAddon = false;
        /** Blocks beyond a turret's range within which players get a warning. */
        public int turretWarningDistance = 5;
        public boolean turretAlarmSound = true;
        public boolean turretWarnMessage = true;
        public int turretTargetSearchTicks = 10;
        public double turretSoundVolume = 0.6;
        public boolean canGrenadesDestroyBlocks = false;
        public boolean canRocketsDestroyBlocks = false;
        public boolean canRocketsHome = true;
        public boolean canRocketsHurtEnderDragon = true;
        public boolean canRailgunDestroyBlocks = false;
        /**
         * One entry per turret type, keyed by its id. Range, fire rate, damage and power use rise
         * with the base tier the turret needs.
         */
        public Map<String, TurretSetting> types = defaultTypes();

        public TurretSetting get(TurretType type) {
            // Null when types has no entry for this type's id.
            return types.get(type.getId());
        }

        private static Map<String, TurretSetting> defaultTypes() {
            Map<String, TurretSetting> types = new LinkedHashMap<>();
            // Arguments are range, fire rate in ticks between shots, damage and power use; the
            // machine gun's 5 ticks means four shots a second at 20 ticks per second.
            types.put(TurretType.DISPOSABLE_TURRET.getId(), new TurretSetting(8, 20, 2, 10));
            types.put(TurretType.POTATO_CANNON_TURRET.getId(), new TurretSetting(10, 20, 3, 10));
            types.put(TurretType.CROSSBOW_TURRET.getId(), new TurretSetting(12, 20, 4, 10));
            types.put(TurretType.MELEE_TURRET.getId(), new TurretSetting(3, 20, 4, 20));
            types.put(TurretType.MACHINE_GUN_TURRET.getId(), new TurretSetting(16, 5, 2, 20));
            types.put(TurretType.INCENDIARY_TURRET.getId(), new TurretSetting(14, 20, 2, 30));
            types.put(TurretType.GRENADE_TURRET.getId(), new TurretSetting(18, 40, 6, 50));
            types.put(TurretType.RELATIVISTIC_TURRET.getId(), new TurretSetting(20, 40, 0, 80));
            types.put(TurretType.ROCKET_TURRET.getId(), new TurretSetting(25, 50, 10, 100));
            types.put(TurretType.TELEPORTER_TURRET.getId(), new TurretSetting(20, 60, 0, 150));
            types.put(TurretType.ARC_TURRET.getId(), new TurretSetting(16, 20, 6, 100));
            types.put(TurretType.LASER_TURRET.getId(), new TurretSetting(24, 10, 4, 100));
            types.put(TurretType.RAILGUN_TURRET.getId(), new TurretSetting(32, 60, 20, 200));
            types.put(TurretType.PLASMA_TURRET.getId(), new TurretSetting(24, 30, 12, 200));
            return types;
        }

        void validate(ConfigValidator validator) {
            turretWarningDistance = validator.min("turrets.turretWarningDistance", turretWarningDistance, 0);
            // At least one tick between target searches.
            turretTargetSearchTicks = validator.min("turrets.turretTargetSearchTicks", turretTargetSearchTicks, 1);
            turretSoundVolume = validator.range("turrets.turretSoundVolume", turretSoundVolume, 0.0, 1.0);
            // Every entry in types is checked, with keys read as turrets.types.<id>.<field>.
            types.forEach((id, setting) -> setting.validate(validator, "turrets.types." + id + "."));
        }
    }

    public static class Bases {
        /** Charge, IO and turret count grow with the tier. */
        public BaseSetting tierOne = new BaseSetting(500, 50, 2);
        public BaseSetting tierTwo = new BaseSetting(5_000, 100, 3);
        public BaseSetting tierThree = new BaseSetting(25_000, 500, 4);
        public BaseSetting tierFour = new BaseSetting(100_000, 1_000, 5);
        /**
         * Six turrets is the most BaseSetting allows, one per face.
         */
        public BaseSetting tierFive = new BaseSetting(500_000, 5_000, 6);

        /** Throws for a tier outside 1 to 5. */
        public BaseSetting tier(int tier) {
            // Tiers count from 1, as in BaseTier.
            return switch (tier) {
                case 1 -> tierOne;
                case 2 -> tierTwo;
                case 3 -> tierThree;
                case 4 -> tierFour;
                case 5 -> tierFive;
                default -> throw new IllegalArgumentException("Invalid base tier " + tier);
            };
        }

        void validate(ConfigValidator validator) {
            tierOne.validate(validator, "bases.tierOne.");
            tierTwo.validate(validator, "bases.tierTwo.");
            tierThree.validate(validator, "bases.tierThree.");
            tierFour.validate(validator, "bases.tierFour.");
            tierFive.validate(validator, "bases.tierFive.");
        }
    }

    public static class Miscellaneous {
        /** Energy per tick from a solar panel addon while the sun shines on the base. */
        public int solarPanelAddonGen = 5;
        /** Energy per redstone dust a reactor addon burns; a redstone block gives nine times as much. */
        public int redstoneReactorAddonGen = 50;
        public int generatorCapacity = 10_000;
        public int generatorEnergyPerTick = 80;
        public int generatorMaxOutput = 200;

        void validate(ConfigValidator validator) {
            solarPanelAddonGen = validator.min("miscellaneous.solarPanelAddonGen", solarPanelAddonGen, 0);
            redstoneReactorAddonGen = validator.min("miscellaneous.redstoneReactorAddonGen", redstoneReactorAddonGen, 0);
            // Capacity is at least 1, while generation per tick and output may be 0.
            generatorCapacity = validator.min("miscellaneous.generatorCapacity", generatorCapacity, 1);
            generatorEnergyPerTick = validator.min("miscellaneous.generatorEnergyPerTick", generatorEnergyPerTick, 0);
            generatorMaxOutput = validator.min("miscellaneous.generatorMaxOutput", generatorMaxOutput, 0);
        }
    }
}
