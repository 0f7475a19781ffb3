/*
 * Registers every sound the mod plays as a static field, so all the registrations run when the
 * class is first loaded. Each constant goes through register, which builds an id in the mod's
 * namespace and registers a sound event made from that same id under it. The constants are grouped
 * into general turret sounds, launch sounds and hit sounds.
 */
package pellaren.openmodularturrets.registry;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

import pellaren.openmodularturrets.OMT;

/**
 * The mod's sound events, each registered under its own id in the mod's namespace.
 */
public final class ModSounds {
    /**
     * Field initialisers run in declaration order on the class's first use, so every sound below
     * is registered before other code can read any of these fields.
     */
    public static final class_3414 WARNING = register("warning");
    public static final class_3414 TURRET_DEPLOY = register("turret_deploy");
    public static final class_3414 TURRET_RETRACT = register("turret_retract");
    public static final class_3414 AMPED = register("amped");

    /**
     * Launch sounds. TurretWeapon gives the crossbow the potato sound and the melee turret the
     * relativistic one.
     */
    public static final class_3414 DISPOSABLE_LAUNCH = register("disposable_launch");
    public static final class_3414 POTATO_LAUNCH = register("potato_launch");
    public static final class_3414 MACHINE_GUN_LAUNCH = register("machine_gun_launch");
    public static final class_3414 INCENDIARY_LAUNCH = register("incendiary_launch");
    public static final class_3414 GRENADE_LAUNCH = register("grenade_launch");
    public static final class_3414 ROCKET_LAUNCH = register("rocket_launch");
    public static final class_3414 PLASMA_LAUNCH = register("plasma_launch");
    public static final class_3414 RELATIVISTIC_LAUNCH = register("relativistic_launch");
    public static final class_3414 TELEPORT_LAUNCH = register("teleport_launch");
    public static final class_3414 ARC_LAUNCH = register("arc_launch");
    public static final class_3414 LASER_LAUNCH = register("laser_launch");
    public static final class_3414 RAIL_GUN_LAUNCH = register("rail_gun_launch");

    /**
     * Hit sounds, kept apart from the launch sounds above.
     */
    public static final class_3414 LASER_HIT = register("laser_hit");
    public static final class_3414 RAIL_GUN_HIT = register("rail_gun_hit");
    public static final class_3414 BULLET_HIT = register("bullet_hit");

    private ModSounds() {
    }

    /**
     * The event's id and its registry id are the same.
     */
    private static class_3414 register(String name) {
        // OMT.id places the bare name in the mod's namespace, so a name such as "warning" needs no
        // prefix here.
        class_2960 id = OMT.id(name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /**
     * Empty on purpose in effect: calling it makes the JVM initialise the class, which runs each
     * register call above exactly once.
     */
    public static void init() {
    }
}
