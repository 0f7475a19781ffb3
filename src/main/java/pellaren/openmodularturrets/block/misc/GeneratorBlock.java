/*
 * Defines a block with the two state properties FACING and LIT, backed by a GeneratorBlockEntity
 * that is ticked through GeneratorBlockEntity.serverTick only when level.method_8608() is false.
 * Using the block with the main hand opens a GeneratorMenu bound to that same block entity
 * instance. When the block is replaced by a different block, the entity's fuel container is handed
 * to class_1264.method_5451 before the super call. LIT drives both the light level set in
 * createProperties and the random particles and sound in method_9496.
 */
package pellaren.openmodularturrets.block.misc;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3620;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;

import pellaren.openmodularturrets.block.InteractiveBlock;
import pellaren.openmodularturrets.blockentity.misc.GeneratorBlockEntity;
import pellaren.openmodularturrets.compat.MenuCompat;
import pellaren.openmodularturrets.menu.GeneratorMenu;
import pellaren.openmodularturrets.registry.ModBlockEntities;

import org.jetbrains.annotations.Nullable;

/**
 * Fuel-burning generator. Its block entity holds the fuel inventory, which is dropped when the
 * block is removed; the block glows while lit.
 */
public class GeneratorBlock extends class_2237 implements InteractiveBlock {

    public static final class_2753 FACING = class_2741.field_12481;
    /**
     * The light function in createProperties reads LIT, and method_9496 returns at once when it is
     * false, so one flag switches both the glow and the effects.
     */
    public static final class_2746 LIT = class_2741.field_12548;

    /**
     * The codec is built from the one-argument constructor, and method_53969 returns it.
     */
    private static final MapCodec<GeneratorBlock> CODEC = method_54094(GeneratorBlock::new);

    public GeneratorBlock(class_4970.class_2251 properties) {
        super(properties);
        // A fresh block starts facing field_11043 with LIT false, so its light level is 0 until
        // LIT is set.
        method_9590(field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(LIT, false));
    }

    public static class_4970.class_2251 createProperties() {
        return class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16005)
                .method_9626(class_2498.field_11533)
                .method_9632(3.5F)
                .method_29292()
                .method_9631(state -> state.method_11654(LIT) ? 13 : 0);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, LIT);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // The facing is the opposite (method_10153) of the direction taken from the placement
        // context, not that direction itself.
        return method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new GeneratorBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state,
            class_2591<T> type) {
        // No ticker is returned when method_8608() is true, so serverTick never runs on that side.
        return level.method_8608() ? null : method_31618(type, ModBlockEntities.GENERATOR,
                GeneratorBlockEntity::serverTick);
    }

    @Override
    public class_1269 onUse(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // An off-hand use, or a player for whom method_5715() is true, gets field_5811 and no
        // menu.
        if (hand != class_1268.field_5808 || player.method_5715()) {
            return class_1269.field_5811;
        }

        // The menu opens only when all three hold: method_8608() is false, the player is a
        // class_3222, and the entity at pos is a GeneratorBlockEntity. Its title is built from
        // method_9539().
        if (!level.method_8608() && player instanceof class_3222 serverPlayer
                && level.method_8321(pos) instanceof GeneratorBlockEntity generator) {
            MenuCompat.open(serverPlayer, class_2561.method_43471(method_9539()), pos,
                    (containerId, inventory, p) -> GeneratorMenu.server(containerId, inventory, generator));
        }
        // The result depends only on method_8608(), so it is the same whether or not a menu was
        // opened.
        return class_1269.method_29236(level.method_8608());
    }

    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean movedByPiston) {
        // Fuel is dropped only when method_27852 says the old state does not match the new block.
        // The entity is read before super.method_9536 runs.
        if (!state.method_27852(newState.method_26204()) && level.method_8321(pos) instanceof GeneratorBlockEntity generator) {
            class_1264.method_5451(level, pos, generator.getFuelContainer());
        }
        super.method_9536(state, level, pos, newState, movedByPiston);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        if (!state.method_11654(LIT)) {
            return;
        }

        double x = pos.method_10263() + 0.5D;
        // For a random value r from method_43058, y is blockY + 0.3 + 0.4r. For example, r = 0.5
        // gives blockY + 0.5.
        double y = pos.method_10264() + 0.3D + random.method_43058() * 0.4D;
        double z = pos.method_10260() + 0.5D;

        // Only an occasional crackle while burning.
        if (random.method_43058() < 0.1D) {
            // This uses a separate random draw, so the sound plays on about one call in ten when
            // values below 0.1 are drawn. It plays at the block's base height, not at the particle
            // y.
            level.method_8486(x, pos.method_10264(), z, class_3417.field_15006, class_3419.field_15245, 1.0F, 1.0F, false);
        }

        class_2350 facing = state.method_11654(FACING);
        // offset = 0.6r − 0.3, so r = 0.25 gives −0.15 and the spread stays within ±0.3 of the
        // centre.
        double offset = random.method_43058() * 0.6D - 0.3D;
        // Along FACING's axis the particle sits 0.52 from the centre in the facing's step, just
        // past the block face: a step of −1 gives x + 0.5 − 0.52 = x − 0.02. The other axis gets
        // the random offset.
        double dx = facing.method_10166() == class_2350.class_2351.field_11048 ? facing.method_10148() * 0.52D : offset;
        double dz = facing.method_10166() == class_2350.class_2351.field_11051 ? facing.method_10165() * 0.52D : offset;

        // Both particles share one point and have zero velocity.
        level.method_8406(class_2398.field_11251, x + dx, y, z + dz, 0.0D, 0.0D, 0.0D);
        level.method_8406(class_2398.field_11240, x + dx, y, z + dz, 0.0D, 0.0D, 0.0D);
    }
}
