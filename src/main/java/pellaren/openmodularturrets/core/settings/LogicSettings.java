/*
 * Gives the core logic read-only access to server configuration: turret and base-tier stats, power
 * generation, ammo and concealment switches, global targeting switches and entity override lists.
 */
package pellaren.openmodularturrets.core.settings;

import java.util.Set;

import pellaren.openmodularturrets.core.turret.TurretType;

/**
 * The server-side configuration values, as plain data, translated into this
 * view by the loader.
 */
public interface LogicSettings {
    TurretStats turret(TurretType type);

    BaseTierStats baseTier(int tier);

    int solarPanelGeneration();

    int redstoneReactorGeneration();

    boolean turretsNeedAmmo();

    boolean turretsConcealWithoutAddon();

    boolean globalCanTargetPlayers();

    boolean globalCanTargetNeutrals();

    boolean globalCanTargetMobs();

    /**
     * TargetSelector.classify checks this set before the forced sets, so blocking wins for a
     * listed type.
     */
    Set<String> blockedEntities();

    Set<String> forcedHostileEntities();

    Set<String> forcedNeutralEntities();

    int turretWarningDistance();

    int targetSearchTicks();
}
