/*
 * Keeps the identity (UUID and name) of the player who placed a block and answers ownership checks
 * against it. setOwnerOnPlace is the placement entry point: it builds the identity through
 * PlayerAdapter and stores it with setOwner, which also triggers a client sync. readData and
 * writeData persist the owner under an "Owner" compound. Subclasses such as the camo trap call
 * these through super, so the owner is saved alongside their own data.
 */
package pellaren.openmodularturrets.blockentity.defense;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import pellaren.openmodularturrets.compat.CompatBlockEntity;
import pellaren.openmodularturrets.core.security.PlayerIdentity;
import pellaren.openmodularturrets.registry.ModBlockEntities;
import pellaren.openmodularturrets.security.PlayerAdapter;

import org.jetbrains.annotations.Nullable;

/**
 * Base block entity for the defense / security blocks that remember which player
 * placed them.
 */
public class OwnedBlockEntity extends CompatBlockEntity {

    /**
     * Null until a player places the block or a save holding a UUID is loaded; while null, isOwner
     * returns false for every player.
     */
    @Nullable
    private PlayerIdentity owner;

    public OwnedBlockEntity(class_2338 pos, class_2680 state) {
        this(ModBlockEntities.OWNED, pos, state);
    }

    /**
     * Lets subclasses register under their own block entity type while sharing the owner handling.
     */
    protected OwnedBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    @Nullable
    public PlayerIdentity getOwner() {
        return this.owner;
    }

    public void setOwner(PlayerIdentity owner) {
        this.owner = owner;
        this.syncToClient();
    }

    public boolean isOwner(class_1657 player) {
        // Only the player's UUID is passed in, so the stored name takes no part in the check.
        return this.owner != null && this.owner.is(player.method_5667());
    }

    /**
     * Records the placer as owner when it is a player.
     */
    public static void setOwnerOnPlace(@Nullable OwnedBlockEntity blockEntity, @Nullable class_1309 placer) {
        // A null entity or a placer that is not a player leaves the current owner untouched.
        if (blockEntity != null && placer instanceof class_1657 player) {
            blockEntity.setOwner(PlayerAdapter.identity(player));
        }
    }

    @Override
    protected void readData(class_2487 tag, class_7225.class_7874 registries) {
        class_2487 ownerTag = tag.method_10562("Owner");
        // The owner is set only when "Owner" is a compound holding a UUID; in every other case it
        // is cleared to null.
        this.owner = tag.method_10573("Owner", 10) && ownerTag.method_25928("UUID")
                ? new PlayerIdentity(ownerTag.method_25926("UUID"), ownerTag.method_10558("Name")) : null;
    }

    @Override
    protected void writeData(class_2487 tag, class_7225.class_7874 registries) {
        // Nothing is written without an owner, and readData turns that absence back into null.
        if (this.owner != null) {
            class_2487 ownerTag = new class_2487();
            ownerTag.method_25927("UUID", this.owner.uuid());
            ownerTag.method_10582("Name", this.owner.name());
            tag.method_10566("Owner", ownerTag);
        }
    }
}
