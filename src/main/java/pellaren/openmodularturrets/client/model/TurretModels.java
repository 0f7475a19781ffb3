package pellaren.openmodularturrets.client.model;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.minecraft.class_5599;
import net.minecraft.class_5601;
import net.minecraft.class_5607;

import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.core.turret.TurretType;

import org.jetbrains.annotations.Nullable;

/**
 * The model layers of the turrets, and their baked models.
 */
@Environment(EnvType.CLIENT)
public final class TurretModels {

  /** The two parts that aim. Everything else stays put. */
  private static final String HOLDER = "base/holder";
  /**
   * The pitch part is nested in the yaw part, so the weapon tilts inside whatever turn the holder
   * already has.
   */
  private static final String HOLDER_WEAPON = "base/holder/weapon";

  /**
   * A null path means that axis has no part to move.
   */
  @Environment(EnvType.CLIENT)
  private record Entry(class_5601 layer,
                       Supplier<class_5607> definition,
                       @Nullable String yawPath, @Nullable String pitchPath) {}

  /**
   * An EnumMap keeps entries in the order of the turret types, whatever order they are added in.
   */
  private static final Map<TurretType, Entry> ENTRIES = new EnumMap<>(TurretType.class);

  static {
    aimed(TurretType.MACHINE_GUN_TURRET, TurretModelDefinitions::machineGunTurret);
    aimed(TurretType.DISPOSABLE_TURRET, TurretModelDefinitions::disposableTurret);
    aimed(TurretType.POTATO_CANNON_TURRET, TurretModelDefinitions::potatoCannonTurret);
    aimed(TurretType.CROSSBOW_TURRET, TurretModelDefinitions::crossbowTurret);
    aimed(TurretType.INCENDIARY_TURRET, TurretModelDefinitions::incendiaryTurret);
    aimed(TurretType.GRENADE_TURRET, TurretModelDefinitions::grenadeTurret);
    aimed(TurretType.ROCKET_TURRET, TurretModelDefinitions::rocketTurret);
    aimed(TurretType.LASER_TURRET, TurretModelDefinitions::laserTurret);
    aimed(TurretType.PLASMA_TURRET, TurretModelDefinitions::plasmaTurret);

    // The railgun turns and tilts its weapon as a single part.
    add(TurretType.RAILGUN_TURRET, TurretModelDefinitions::railgunTurret,
        "base/weapon", "base/weapon");

    // These models have no part that aims.
    add(TurretType.ARC_TURRET, TurretModelDefinitions::arcTurret, null, null);
    // The melee turret appears nowhere here, so hasModel is false for it and bake makes it no
    // model.
    add(TurretType.RELATIVISTIC_TURRET, TurretModelDefinitions::relativisticTurret, null, null);
    add(TurretType.TELEPORTER_TURRET, TurretModelDefinitions::teleporterTurret, null, null);
  }

  private TurretModels() {
  }

  /**
   * Used by the turrets whose holder turns and whose weapon inside it tilts.
   */
  private static void aimed(TurretType type, Supplier<class_5607> mesh) {
    add(type, mesh, HOLDER, HOLDER_WEAPON);
  }

  private static void add(TurretType type, Supplier<class_5607> mesh,
                          @Nullable String yawPath, @Nullable String pitchPath) {
    // Layer names come from the type id with the "main" part, so two types sharing an id would
    // overwrite each other's layer.
    ENTRIES.put(type,
            new Entry(new class_5601(OMT.id(type.getId()), "main"), mesh, yawPath,
                    pitchPath));
  }

  /** Registers the definitions with the loader. Must precede the first bake. */
  public static void registerLayers() {
    // Definitions are handed over as suppliers, so no model mesh is built until the loader asks
    // for it.
    ENTRIES.values().forEach(entry ->
            EntityModelLayerRegistry.registerModelLayer(entry.layer(), entry.definition()::get));
  }

  /** Bakes every registered turret model. */
  public static Map<TurretType, TurretModel> bake(class_5599 models) {
    // A fresh map on every bake, so a resource reload replaces the old models instead of adding to
    // them.
    Map<TurretType, TurretModel> baked = new EnumMap<>(TurretType.class);
    // The texture path follows from the type id; for example an id of "laser_turret" gives
    // textures/block/turret/laser_turret.png.
    ENTRIES.forEach((type, entry) -> baked.put(type, new PathAimedTurretModel(
            models.method_32072(entry.layer()),
            OMT.id("textures/block/turret/" + type.getId() + ".png"),
            entry.yawPath(), entry.pitchPath())));
    return baked;
  }

  /** Whether a model definition is registered here for the turret type. */
  public static boolean hasModel(TurretType type) {
    // True only for types with an entry above; bake makes no model for any other type.
    return ENTRIES.containsKey(type);
  }
}
