package pellaren.openmodularturrets.core.world;

import pellaren.openmodularturrets.core.turret.TurretType;

/**
 * A neighbouring block of interest: either a turret or a base expander.
 */
public sealed interface Neighbour permits Neighbour.Turret, Neighbour.Expander {

    /** An adjacent turret of the given type. */
    record Turret(TurretType type) implements Neighbour {}

    /** An adjacent expander, with its power flag and tier. */
    record Expander(boolean power, int tier) implements Neighbour {}
}
