package pellaren.openmodularturrets.core.world;

import java.util.List;
import java.util.Optional;

import pellaren.openmodularturrets.core.item.ItemSlot;
import pellaren.openmodularturrets.core.target.TargetEntity;

/**
 * The host world as seen by base logic, expressed on core value types so it stays free
 * of Minecraft.
 */
public interface BaseWorld {
    /** The position of the base itself. */
    BlockPosition getPosition();

    /** The ammunition slots. */
    List<ItemSlot> getAmmoSlots();

    /** The addon slots. */
    List<ItemSlot> getAddonSlots();

    /** The upgrade slots. */
    List<ItemSlot> getUpgradeSlots();

    /** Whether the base can currently generate solar power. */
    boolean canGenerateSolarPower();

    /** The living entities inside {@code box}. */
    List<TargetEntity> getLivingEntities(Box box);

    /** The entity with the given id, if available. */
    Optional<TargetEntity> getEntity(int entityId);

    /**
     * Whether a line of sight runs from the given point to the target entity.
     */
    boolean hasLineOfSight(double fromX, double fromY, double fromZ, TargetEntity target);

    /** Sends a warning to the given entity. */
    void warnPlayer(TargetEntity target);
}
