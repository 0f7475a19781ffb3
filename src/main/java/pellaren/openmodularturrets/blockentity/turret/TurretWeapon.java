package pellaren.openmodularturrets.blockentity.turret;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3414;

import pellaren.openmodularturrets.core.base.AmmoDraw;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.entity.projectile.ItemCarryingProjectile;
import pellaren.openmodularturrets.entity.projectile.RocketProjectile;
import pellaren.openmodularturrets.entity.projectile.TurretProjectile;
import pellaren.openmodularturrets.registry.ModEntities;
import pellaren.openmodularturrets.registry.ModSounds;

import org.jetbrains.annotations.Nullable;

/**
 * What a {@link TurretType} does when it fires: which class of round leaves the barrel and how
 * it travels.
 *
 * @param kind           how it manifests
 * @param factory        builds the round; {@code null} for the ray and the effect
 * @param launchSound    the firing sound
 * @param speed          projectile speed, for the aimer's lead
 * @param leadWithGravity whether the aimer accounts for the round falling
 */
public record TurretWeapon(
    Kind kind,
    @Nullable ProjectileFactory factory,
    class_3414 launchSound,
    float speed,
    boolean leadWithGravity) {

  /**
   * Every projectile weapon shares this speed; rays and effects carry 0 instead, since nothing
   * travels for the aimer to lead.
   */
  private static final float PROJECTILE_SPEED = 3.0F;

  /**
   * How the shot behaves once it has left the barrel.
   */
  public enum Kind {
    /** A round that crosses the gap. */
    PROJECTILE,
    /** A beam. */
    RAY,
    /** An effect with no round and no aiming. */
    EFFECT;

    /** Whether the turret turns to meet the target at all. */
    public boolean aims()
    {
      // Rays aim as well as projectiles; only an effect leaves the turret where it stands.
      return this != EFFECT;
    }
  }

  /**
   * Builds one round.
   */
  @FunctionalInterface
  public interface ProjectileFactory {
    /**
     * Ammo and target may both be null, so a factory must build a round without either; only the
     * rocket uses the target, and only the disposable and potato rounds use the ammo.
     */
    TurretProjectile create(class_3218 level, @Nullable AmmoDraw ammo, @Nullable class_1297 target);
  }

  /**
   * The weapon a turret type fires.
   */
  public static TurretWeapon of(TurretType type)
  {
    // The switch has no default, so a new turret type will not compile until it is given a weapon
    // here.
    return switch (type) {
      case DISPOSABLE_TURRET -> projectile(ModSounds.DISPOSABLE_LAUNCH, true,
          (level, ammo, target) -> withItem(ModEntities.DISPOSABLE.method_5883(level), ammo));
      case POTATO_CANNON_TURRET -> projectile(ModSounds.POTATO_LAUNCH, true,
          (level, ammo, target) -> withItem(ModEntities.POTATO.method_5883(level), ammo));
      // The crossbow reuses the potato launch sound, and the melee turret below reuses the
      // relativistic one.
      case CROSSBOW_TURRET -> projectile(ModSounds.POTATO_LAUNCH, true,
          (level, ammo, target) -> ModEntities.ARROW.method_5883(level));
      case MACHINE_GUN_TURRET -> projectile(ModSounds.MACHINE_GUN_LAUNCH, false,
          (level, ammo, target) -> ModEntities.BULLET.method_5883(level));
      case INCENDIARY_TURRET -> projectile(ModSounds.INCENDIARY_LAUNCH, true,
          (level, ammo, target) -> ModEntities.BLAZING_CLAY.method_5883(level));
      case GRENADE_TURRET -> projectile(ModSounds.GRENADE_LAUNCH, true,
          (level, ammo, target) -> ModEntities.GRENADE.method_5883(level));
      // The rocket is the only round told its target at creation; the others rely on the aim
      // alone.
      case ROCKET_TURRET -> projectile(ModSounds.ROCKET_LAUNCH, false, (level, ammo, target) -> {
        RocketProjectile rocket = ModEntities.ROCKET.method_5883(level);
        // Entity creation may return null, so the target is set only on a rocket that exists, and
        // the null is passed on to the caller.
        if (rocket != null) {
          rocket.setTarget(target);
        }
        return rocket;
      });
      case PLASMA_TURRET -> projectile(ModSounds.PLASMA_LAUNCH, true,
          (level, ammo, target) -> ModEntities.PLASMA.method_5883(level));
      case MELEE_TURRET -> effect(ModSounds.RELATIVISTIC_LAUNCH);
      case RELATIVISTIC_TURRET -> effect(ModSounds.RELATIVISTIC_LAUNCH);
      case TELEPORTER_TURRET -> effect(ModSounds.TELEPORT_LAUNCH);
      case ARC_TURRET -> ray(ModSounds.ARC_LAUNCH);
      case LASER_TURRET -> ray(ModSounds.LASER_LAUNCH);
      case RAILGUN_TURRET -> ray(ModSounds.RAIL_GUN_LAUNCH);
    };
  }

  /**
   * Projectile weapons differ only in sound, gravity and factory; kind and speed are fixed here.
   */
  private static TurretWeapon projectile(class_3414 launch, boolean gravity,
                                         ProjectileFactory factory)
  {
    return new TurretWeapon(Kind.PROJECTILE, factory, launch, PROJECTILE_SPEED, gravity);
  }

  private static TurretWeapon ray(class_3414 launch)
  {
    return new TurretWeapon(Kind.RAY, null, launch, 0F, false);
  }

  private static TurretWeapon effect(class_3414 launch)
  {
    return new TurretWeapon(Kind.EFFECT, null, launch, 0F, false);
  }

  private static TurretProjectile withItem(@Nullable ItemCarryingProjectile projectile,
                                           @Nullable AmmoDraw ammo)
  {
    // The item is copied onto the round only when both exist and the drawn ammo is an item stack;
    // otherwise the round keeps its default item.
    if (projectile != null && ammo != null && ammo.item() instanceof class_1799 stack) {
      projectile.setItem(stack);
    }
    return projectile;
  }
}
