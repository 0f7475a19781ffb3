package pellaren.openmodularturrets.block.defense;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3620;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import pellaren.openmodularturrets.block.InteractiveBlock;
import pellaren.openmodularturrets.blockentity.defense.CamoTrapBlockEntity;
import pellaren.openmodularturrets.blockentity.defense.OwnedBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * A block that can be disguised as another one. Its owner sets the disguise by using it with a
 * block item and clears it with an empty hand; CamoTrapRenderer draws whichever look applies.
 */
public class CamoTrapBlock extends class_2237 implements InteractiveBlock {

    /**
     * The codec holds only the properties, since every trap is alike.
     */
    private static final MapCodec<CamoTrapBlock> CODEC = method_54094(CamoTrapBlock::new);

    public CamoTrapBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    /**
     * Not opaque, since the renderer, not the block model, draws the trap.
     */
    public static class_4970.class_2251 createProperties() {
        return class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16023)
                .method_9626(class_2498.field_11544)
                .method_9629(3.0F, 10.0F)
                .method_22488();
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11456;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new CamoTrapBlockEntity(pos, state);
    }

    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, @Nullable class_1309 placer,
            class_1799 stack) {
        super.method_9567(level, pos, state, placer, stack);
        // When the entity is missing, setOwnerOnPlace gets null instead of a trap.
        OwnedBlockEntity.setOwnerOnPlace(
                level.method_8321(pos) instanceof CamoTrapBlockEntity trap ? trap : null, placer);
    }

    @Override
    public class_1269 onUse(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Only the owner's field_5808 hand without sneaking is handled, so anyone else, and a
        // sneaking owner, can place blocks against the trap as usual.
        if (hand != class_1268.field_5808 || player.method_5715()
                || !(level.method_8321(pos) instanceof CamoTrapBlockEntity trap) || !trap.isOwner(player)) {
            return class_1269.field_5811;
        }

        // The held stack is only read and never changed or used up.
        class_1799 held = player.method_5998(hand);
        // A block item gives its block's default state as the disguise; an empty hand restores the
        // trap's own look. Any other item is left to Minecraft.
        class_2680 camo;
        // The block-item test comes first. Holding the trap's own item makes its default state the
        // disguise.
        if (held.method_7909() instanceof class_1747 blockItem) {
            // Only the default state is used, so any state carried by the held item plays no part.
            camo = blockItem.method_7711().method_9564();
        } else if (held.method_7960()) {
            // A null camo clears the disguise.
            camo = null;
        } else {
            return class_1269.field_5811;
        }
        // The server sets it and syncs it; the client only reports the outcome.
        if (!level.method_8608()) {
            // The client returns the same result without setting anything.
            trap.setCamo(camo);
        }
        return class_1269.method_29236(level.method_8608());
    }
}
