package pellaren.openmodularturrets.core.turret;

import java.util.Optional;

/**
 * The turret types, minus everything registry-bound:
 * {@code id} is the resource path fragment,
 * {@code requiredBaseTier} is the minimum base tier the turret needs,
 * {@code ammo} identifies the ammo family (null for non-ammo turrets), and
 * {@code priorities} holds the default targeting priorities.
 */
public enum TurretType {
    /**
     * Each priorities array has five entries; callers presumably index them by position, so order
     * and length must stay consistent across all types.
     */
    DISPOSABLE_TURRET("disposable_turret", 1, AmmoType.DISPOSABLE, new int[]{5, 5, -5, 1, 10}),
    POTATO_CANNON_TURRET("potato_cannon_turret", 1, AmmoType.POTATO, new int[]{-5, -5, -5, 1, 10}),
    CROSSBOW_TURRET("crossbow_turret", 1, AmmoType.ARROW, new int[]{-5, -5, -5, 1, 10}),
    /**
     * A null ammo marks a turret that takes no ammo; getAmmo exposes it as an empty Optional.
     */
    MELEE_TURRET("melee_turret", 1, null, new int[]{1, 1, 0, 10, 10}),
    MACHINE_GUN_TURRET("machine_gun_turret", 2, AmmoType.BULLET, new int[]{1, 10, -5, -5, 10}),
    INCENDIARY_TURRET("incendiary_turret", 2, AmmoType.BLAZING_CLAY, new int[]{10, -5, -2, 10, 10}),
    GRENADE_TURRET("grenade_turret", 3, AmmoType.GRENADE, new int[]{10, 10, 20, 1, 10}),
    RELATIVISTIC_TURRET("relativistic_turret", 3, null, new int[]{1, 1, 0, 10, 10}),
    ROCKET_TURRET("rocket_turret", 4, AmmoType.ROCKET, new int[]{10, 10, 20, 1, 10}),
    TELEPORTER_TURRET("teleporter_turret", 4, null, new int[]{1, -10, 0, 10, 10}),
    ARC_TURRET("arc_turret", 4, null, new int[]{5, 10, 2, -10, 10}),
    LASER_TURRET("laser_turret", 5, null, new int[]{5, 10, 2, -10, 10}),
    RAILGUN_TURRET("railgun_turret", 5, AmmoType.FERRO_SLUG, new int[]{10, 10, 20, 40, 10}),
    PLASMA_TURRET("plasma_turret", 5, null, new int[]{10, 10, 20, 1, 10});

    private final String id;
    private final int requiredBaseTier;
    private final AmmoType ammo;
    private final int[] priorities;

    TurretType(String id, int requiredBaseTier, AmmoType ammo, int[] priorities) {
        this.id = id;
        this.requiredBaseTier = requiredBaseTier;
        this.ammo = ammo;
        // The array is kept without copying, but it is only ever handed out as a clone, so the
        // defaults cannot be changed from outside.
        this.priorities = priorities;
    }

    public String getId() {
        return id;
    }

    public int getRequiredBaseTier() {
        return requiredBaseTier;
    }

    public Optional<AmmoType> getAmmo() {
        return Optional.ofNullable(ammo);
    }

    /**
     * A copy of the type's default targeting priorities.
     */
    public int[] getDefaultPriorities() {
        return priorities.clone();
    }

    /**
     * Linear scan of all constants; an unknown or null id yields empty rather than throwing, since
     * equals is called on the constant's id.
     */
    public static Optional<TurretType> byId(String id) {
        for (TurretType type : values()) {
            if (type.id.equals(id)) {
                return Optional.of(type);
            }
        }
        return Optional.empty();
    }
}
