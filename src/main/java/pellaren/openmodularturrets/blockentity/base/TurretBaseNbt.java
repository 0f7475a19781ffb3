/*
 * Converts TurretBaseLogic.State to and from a class_2487 tag. save and load use the same keys:
 * energy, mode, redstone, multi-targeting and kill counts at top level, and targeting flags and
 * ranges in a nested Targeting compound. On load, only the mode and the three targeting flags fall
 * back to State.defaults(). Other absent keys take whatever the tag getters return.
 */
package pellaren.openmodularturrets.blockentity.base;

import net.minecraft.class_2487;

import pellaren.openmodularturrets.core.base.MachineMode;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;

/**
 * The version specific NBT provider specialization, turret base state only.
 */
public final class TurretBaseNbt {
    private TurretBaseNbt() {
    }

    public static void save(TurretBaseLogic.State state, class_2487 tag) {
        tag.method_10544("Energy", state.energy());
        // The mode is stored by serialized name, so load relies on bySerializedName accepting that
        // string. An unrecognised name yields the default mode.
        tag.method_10582("Mode", state.mode().getSerializedName());
        tag.method_10556("Redstone", state.redstone());
        // Targeting settings are kept in a nested compound.
        class_2487 targeting = new class_2487();
        targeting.method_10556("TargetPlayers", state.targetPlayers());
        targeting.method_10556("TargetMobs", state.targetMobs());
        targeting.method_10556("TargetPassive", state.targetPassive());
        targeting.method_10569("Range", state.range());
        targeting.method_10569("MaxRange", state.maxRange());
        tag.method_10566("Targeting", targeting);
        tag.method_10556("MultiTargeting", state.multiTargeting());
        tag.method_10569("Kills", state.kills());
        tag.method_10569("PlayerKills", state.playerKills());
    }

    public static TurretBaseLogic.State load(class_2487 tag) {
        TurretBaseLogic.State defaults = TurretBaseLogic.State.defaults();
        // Without a targeting compound (type 10) the targeting flags fall
        // back to their defaults.
        boolean hasTargeting = tag.method_10573("Targeting", 10);
        // Fetched without the hasTargeting guard. Range and MaxRange are read from it directly, so
        // unlike the flags they never use State.defaults().
        class_2487 targeting = tag.method_10562("Targeting");
        // Argument order must follow the State record components, mirroring the keys written by
        // save.
        return new TurretBaseLogic.State(
                tag.method_10537("Energy"),
                MachineMode.bySerializedName(tag.method_10558("Mode"), defaults.mode()),
                tag.method_10577("Redstone"),
                hasTargeting ? targeting.method_10577("TargetPlayers") : defaults.targetPlayers(),
                hasTargeting ? targeting.method_10577("TargetMobs") : defaults.targetMobs(),
                hasTargeting ? targeting.method_10577("TargetPassive") : defaults.targetPassive(),
                targeting.method_10550("Range"),
                targeting.method_10550("MaxRange"),
                tag.method_10577("MultiTargeting"),
                tag.method_10550("Kills"),
                tag.method_10550("PlayerKills"));
    }
}
