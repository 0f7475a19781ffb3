/*
 * Builds resource keys for the mod's damage types under class_7924.field_42534 and records a
 * message id for each in DEFINITIONS. create(key) later turns a recorded key into a class_8110
 * using that message id. ARMOR_BYPASSING and PROJECTILE group the keys into fixed categories.
 */
package pellaren.openmodularturrets.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

import pellaren.openmodularturrets.OMT;

public final class ModDamageTypes {
    /**
     * Declared before the keys because static fields initialize in textual order; placed later,
     * the first create call would hit a null map. LinkedHashMap keeps keys in declaration order
     * for all().
     */
    public static final Map<class_5321<class_8110>, String> DEFINITIONS = new LinkedHashMap<>();

    public static final class_5321<class_8110> BULLET = create("bullet", "bullet");
    public static final class_5321<class_8110> BLAZING_CLAY = create("blazing_clay", "blazing_clay");
    public static final class_5321<class_8110> GRENADE = create("grenade", "grenade");
    /**
     * Bypass variants get their own key but reuse the base message id, so GRENADE_ARMOR_BYPASS
     * records "openmodularturrets.grenade".
     */
    public static final class_5321<class_8110> GRENADE_ARMOR_BYPASS = create("grenade_armor_bypass", "grenade");
    public static final class_5321<class_8110> ROCKET = create("rocket", "rocket");
    public static final class_5321<class_8110> ARROW = create("arrow", "arrow");
    public static final class_5321<class_8110> POTATO = create("potato", "potato");
    public static final class_5321<class_8110> DISPOSABLE = create("disposable", "disposable");
    public static final class_5321<class_8110> PLASMA = create("plasma", "plasma");
    public static final class_5321<class_8110> PLASMA_ARMOR_BYPASS = create("plasma_armor_bypass", "plasma");
    public static final class_5321<class_8110> LASER = create("laser", "laser");
    public static final class_5321<class_8110> RAILGUN = create("railgun", "railgun");
    public static final class_5321<class_8110> ARC = create("arc", "arc");
    public static final class_5321<class_8110> ARC_ARMOR_BYPASS = create("arc_armor_bypass", "arc");
    public static final class_5321<class_8110> MELEE = create("melee", "melee");

    /**
     * RAILGUN belongs here directly; unlike grenade, plasma and arc, it has no separate bypass
     * key.
     */
    public static final Set<class_5321<class_8110>> ARMOR_BYPASSING =
            Set.of(GRENADE_ARMOR_BYPASS, PLASMA_ARMOR_BYPASS, RAILGUN, ARC_ARMOR_BYPASS);
    /**
     * LASER, RAILGUN, both ARC keys and MELEE are left out of this set.
     */
    public static final Set<class_5321<class_8110>> PROJECTILE = Set.of(
            BULLET, BLAZING_CLAY, GRENADE, GRENADE_ARMOR_BYPASS, ROCKET, ARROW, POTATO, DISPOSABLE,
            PLASMA, PLASMA_ARMOR_BYPASS);

    private ModDamageTypes() {
    }

    private static class_5321<class_8110> create(String name, String messageId) {
        class_5321<class_8110> key = class_5321.method_29179(class_7924.field_42534, OMT.id(name));
        DEFINITIONS.put(key, "openmodularturrets." + messageId);
        return key;
    }

    /**
     * Returns the map's live key view, not a copy, so removing a key through it would also drop
     * its message id.
     */
    public static Set<class_5321<class_8110>> all() {
        return DEFINITIONS.keySet();
    }

    public static class_8110 create(class_5321<class_8110> key) {
        // Only keys made by the private create have a stored message id to pass here.
        return new class_8110(DEFINITIONS.get(key), 0.1f);
    }
}
