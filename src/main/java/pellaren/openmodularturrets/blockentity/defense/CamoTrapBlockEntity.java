/*
 * Remembers which block appearance a camo trap copies, on top of the owner data it inherits.
 * setCamo changes the value and always asks for a client sync. readData restores it from the
 * "Camo" tag and, on the client, sends a block update at the trap when the value changed.
 * writeData saves the appearance only when one is set.
 */
package pellaren.openmodularturrets.blockentity.defense;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_2680;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

import pellaren.openmodularturrets.registry.ModBlockEntities;

import org.jetbrains.annotations.Nullable;

/**
 * Block entity of the camo trap: it stores which block the trap is disguised as.
 */
public class CamoTrapBlockEntity extends OwnedBlockEntity {

    /**
     * Null means no disguise; writeData then leaves out the "Camo" key, so a later load restores
     * null.
     */
    @Nullable
    private class_2680 camo;

    public CamoTrapBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.CAMO_TRAP, pos, state);
    }

    @Nullable
    public class_2680 getCamo() {
        return camo;
    }

    /**
     * @param camo the block the trap mimics, or {@code null} for the default look.
     */
    public void setCamo(@Nullable class_2680 camo) {
        this.camo = camo;
        // The sync is requested on every call, even when the new value equals the old one.
        syncToClient();
    }

    @Override
    protected void readData(class_2487 tag, class_7225.class_7874 registries) {
        super.readData(tag, registries);
        // Kept so the block update below fires only when the loaded value is a different object
        // from the old one.
        class_2680 previous = this.camo;
        // A missing or non-compound "Camo" entry clears the disguise instead of keeping the
        // previous one.
        this.camo = tag.method_10573("Camo", 10)
                ? class_2512.method_10681(class_7923.field_41175.method_46771(), tag.method_10562("Camo")) : null;
        if (this.field_11863 != null && this.field_11863.method_8608() && previous != this.camo) {
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 8);
        }
    }

    @Override
    protected void writeData(class_2487 tag, class_7225.class_7874 registries) {
        super.writeData(tag, registries);
        if (this.camo != null) {
            // Without this check a null camo could not be written, which is why an unset disguise
            // is stored as an absent key.
            tag.method_10566("Camo", class_2512.method_10686(this.camo));
        }
    }
}
