/*
 * Defines a block that must sit beside a TurretBaseBlockEntity whose getTier() is 1, with FACING
 * naming the direction toward that base. Placement scans SEARCH_ORDER for such a base. method_9558
 * rechecks only the faced neighbour, and a neighbour update breaks the lever through method_22352
 * when that check fails and method_8608() is false. A main-hand use inserts ENERGY_PER_TURN into
 * the base's energy and queues LeverBlockEntity.EVENT_TURN, but is ignored while the lever entity
 * reports isTurning().
 */
package pellaren.openmodularturrets.block.misc;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3620;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import pellaren.openmodularturrets.block.InteractiveBlock;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.misc.LeverBlockEntity;
import pellaren.openmodularturrets.registry.ModBlockEntities;

import org.jetbrains.annotations.Nullable;

/**
 * A lever that attaches to a horizontally adjacent tier one turret base; each turn inserts a fixed
 * amount of energy into that base. It breaks when the base is gone.
 */
public class LeverBlock extends class_2237 implements InteractiveBlock {

    public static final class_2753 FACING = class_2741.field_12481;

    /**
     * Each accepted use inserts exactly this amount through insert(ENERGY_PER_TURN, false).
     */
    private static final long ENERGY_PER_TURN = 50L;

    /**
     * A cube inset 1.6 on every side of the 0–16 range.
     */
    private static final class_265 SHAPE = class_2248.method_9541(1.6D, 1.6D, 1.6D, 14.4D, 14.4D, 14.4D);

    /** Order matters: with several bases around, the lever attaches the same way every time. */
    private static final class_2350[] SEARCH_ORDER = {class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034};

    private static final MapCodec<LeverBlock> CODEC = method_54094(LeverBlock::new);

    public LeverBlock(class_4970.class_2251 properties) {
        super(properties);
        // This default is replaced by method_9605, which sets FACING to the direction where a base
        // was found.
        method_9590(field_10647.method_11664().method_11657(FACING, class_2350.field_11035));
    }

    public static class_4970.class_2251 createProperties() {
        return class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16023)
                .method_9626(class_2498.field_11544)
                .method_9629(2.0F, 15.0F)
                .method_22488();
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11456;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new LeverBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state,
            class_2591<T> type) {
        // Unlike the other blocks, this returns the ticker whatever method_8608() is, so
        // LeverBlockEntity.tick runs on both sides.
        return method_31618(type, ModBlockEntities.LEVER, LeverBlockEntity::tick);
    }

    @Nullable
    private static TurretBaseBlockEntity tierOneBase(class_1922 level, class_2338 pos) {
        // This gives null both when there is no base entity and when its tier is not 1, so a base
        // of another tier counts as absent.
        return level.method_8321(pos) instanceof TurretBaseBlockEntity base && base.getTier() == 1 ? base : null;
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        // The first direction with a tier one base wins. With bases at field_11035 and
        // field_11034, FACING becomes field_11035.
        for (class_2350 direction : SEARCH_ORDER) {
            if (tierOneBase(context.method_8045(), context.method_8037().method_10093(direction)) != null) {
                return method_9564().method_11657(FACING, direction);
            }
        }
        // With no tier one base on any of the four sides, no state is returned.
        return null;
    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 level, class_2338 pos) {
        // Only the neighbour in FACING is checked; a base on another side does not keep the lever.
        return tierOneBase(level, pos.method_10093(state.method_11654(FACING))) != null;
    }

    @Override
    public void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 neighbourBlock,
            class_2338 neighbourPos, boolean movedByPiston) {
        super.method_9612(state, level, pos, neighbourBlock, neighbourPos, movedByPiston);
        // This runs on every neighbour update, not just one from the base, and breaks the lever
        // with the drop flag true.
        if (!level.method_8608() && !method_9558(state, level, pos)) {
            level.method_22352(pos, true);
        }
    }

    @Override
    public class_1269 onUse(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (hand != class_1268.field_5808) {
            return class_1269.field_5811;
        }

        // While isTurning() is true the use inserts nothing, so repeated clicks during a turn add
        // no extra energy.
        if (!level.method_8608() && level.method_8321(pos) instanceof LeverBlockEntity lever && !lever.isTurning()) {
            TurretBaseBlockEntity base = tierOneBase(level, pos.method_10093(state.method_11654(FACING)));
            if (base != null) {
                base.getLogic().getEnergy().insert(ENERGY_PER_TURN, false);
                // The turn event is queued only after energy went into a found base. A lever
                // without a base shows no turn.
                level.method_8427(pos, this, LeverBlockEntity.EVENT_TURN, 0);
            }
        }
        // This is returned whether or not energy was inserted.
        return class_1269.method_29236(level.method_8608());
    }
}
