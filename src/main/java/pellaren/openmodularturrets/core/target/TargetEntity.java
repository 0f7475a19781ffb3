package pellaren.openmodularturrets.core.target;

import java.util.Optional;

import pellaren.openmodularturrets.core.security.PlayerIdentity;
import pellaren.openmodularturrets.core.security.PlayerInfo;

/**
 * A loader-independent view of a living entity, as seen by the targeting logic.
 */
public abstract class TargetEntity {
    /**
     * Compared against the ids in takenByOthers during multi-targeting, so it must be stable while
     * the entity lives.
     */
    public abstract int getId();

    /** The namespaced type id, e.g. {@code minecraft:zombie}. */
    public abstract String getTypeId();

    public abstract double getX();

    public abstract double getY();

    public abstract double getZ();

    /**
     * Added to getY when aiming, so the aim point is the entity's eye height, not its feet.
     */
    public abstract double getEyeHeight();

    /**
     * Validity requires a value above zero even when isAlive reports true.
     */
    public abstract float getHealth();

    public abstract float getMaxHealth();

    /**
     * Scored as armor plus one, so zero armor still contributes the weight.
     */
    public abstract int getArmor();

    public abstract boolean isAlive();

    /** Present when this entity is a player, carrying name and operator status. */
    public abstract Optional<PlayerInfo> getPlayer();

    /** Whether this entity is a player in creative or spectator mode. */
    public abstract boolean isCreativeOrSpectator();

    /** The owning player, present for tamed entities. */
    public abstract Optional<PlayerIdentity> getOwner();

    /** Whether this is a tamed horse. */
    public abstract boolean isTamedHorse();

    /** Whether this entity currently has the slowness effect. */
    public abstract boolean hasSlowness();

    /** The mob category of this entity. */
    public abstract EntityCategory getCategory();

    public boolean isPlayer() {
        // Derived from getPlayer, so subclasses only need to implement that.
        return getPlayer().isPresent();
    }
}
