package pellaren.openmodularturrets.blockentity.turret;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.compat.VersionCompat;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.entity.projectile.TurretDamage;
import pellaren.openmodularturrets.registry.ModDamageTypes;

/**
 * Fires the non-projectile "effect" weapons — the relativistic (slow-down),
 * teleporter, and melee turrets. Each applies its effect (or entity scan), then
 * plays its launch sound. The melee strike applies the base's looting level.
 */
public final class EffectWeapons {

    /** How long the relativistic effects last, in ticks. */
    private static final int EFFECT_TICKS = 200;
    /** Amplifier 3 is effect level IV. */
    private static final int EFFECT_AMPLIFIER = 3;
    /** Volume of the launch sound. */
    private static final float SOUND_VOLUME = 0.6F;

    private EffectWeapons() {
    }

    /** Fires the effect weapon at the already-acquired target. */
    public static void fire(TurretBlockEntity turret, TurretBaseBlockEntity base, class_1297 target) {
        // The cast assumes the method is only called on the server side.
        class_3218 level = (class_3218) turret.method_10997();
        TurretType type = turret.getTurretType();
        switch (type) {
            case RELATIVISTIC_TURRET -> slow(target);
            case TELEPORTER_TURRET -> teleport(level, turret, target);
            case MELEE_TURRET -> strike(level, turret, base);
            // Only the three effect turret types are valid here. Any other type is a caller error.
            default -> throw new IllegalArgumentException(type + " is not an effect turret");
        }
        // The launch sound plays even when the effect does nothing, such as when a non-living
        // target is slowed.
        playSound(level, turret.method_11016(), TurretWeapon.of(type).launchSound());
    }

    /** Applies the relativistic effects to a living target. */
    private static void slow(class_1297 target) {
        // Only living entities can carry status effects. Other targets are left untouched.
        if (target instanceof class_1309 living) {
            living.method_6092(new class_1293(class_1294.field_5909, EFFECT_TICKS, EFFECT_AMPLIFIER, false, true)); // Slowness
            living.method_6092(new class_1293(class_1294.field_5911, EFFECT_TICKS, EFFECT_AMPLIFIER, false, true));
        }
    }

    /** Moves the target to the block in front of the turret. */
    private static void teleport(class_3218 level, TurretBlockEntity turret, class_1297 target) {
        class_2350 facing = turret.getFacing();
        class_2338 destination = turret.method_11016().method_10093(facing);
        // The target is centred on the block in front of the turret, standing at its bottom face.
        target.method_5859(destination.method_10263() + 0.5, destination.method_10264(), destination.method_10260() + 0.5);
        class_2338 pos = turret.method_11016();
        // 26 particles are spawned at the turret's centre, not at the destination.
        level.method_14199(class_2398.field_11214, pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                pos.method_10260() + 0.5, 26, 1.0, 1.0, 1.0, 0.1);
    }

    /** Hits every living entity within reach that the turret may damage. */
    private static void strike(class_3218 level, TurretBlockEntity turret, TurretBaseBlockEntity base) {
        float damage = OMTConfig.get().turrets.get(TurretType.MELEE_TURRET).baseDamage;
        // The looting level is capped by the level's maximum looting level.
        int looting = base.getLogic().getLootingLevel(VersionCompat.maxLootingLevel(level));
        // Reach is the turret's block expanded by 3 horizontally and 1 vertically, which makes a
        // 7x3x7 box.
        for (class_1309 entity : level.method_18467(class_1309.class,
                new class_238(turret.method_11016()).method_1009(3.0, 1.0, 3.0))) {
            // The damage check and the damage source use the base's position, not the turret's.
            if (TurretDamage.canDamage(level, base.method_11016(), entity)) {
                TurretDamage.hurt(level, entity, ModDamageTypes.MELEE, damage, null, base.method_11016(), looting);
            }
        }
    }

    /** Plays {@code sound} at the turret. */
    private static void playSound(class_3218 level, class_2338 pos, class_3414 sound) {
        level.method_8396(null, pos, sound, class_3419.field_15245, SOUND_VOLUME, 1.0F);
    }
}
