package pellaren.openmodularturrets.block.base;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3620;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import pellaren.openmodularturrets.block.InteractiveBlock;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.network.BasePacketHandler;
import pellaren.openmodularturrets.registry.ModBlockEntities;
import pellaren.openmodularturrets.security.PlayerAdapter;

import org.jetbrains.annotations.Nullable;

/**
 * A turret base of one tier. Its block entity holds the energy, the inventory and the logic;
 * turrets mount on its faces. The player who places it becomes its owner.
 */
public class TurretBaseBlock extends class_2237 implements InteractiveBlock {

    /**
     * The tier is stored as the int field "tier" beside the properties, so a decoded block keeps
     * its tier.
     */
    private static final MapCodec<TurretBaseBlock> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(Codec.INT.fieldOf("tier").forGetter(TurretBaseBlock::getTier), method_54096())
            .apply(instance, TurretBaseBlock::new));

    private final int tier;

    public TurretBaseBlock(int tier, class_4970.class_2251 properties) {
        super(properties);
        this.tier = tier;
    }

    /**
     * Higher tiers take longer to mine and resist explosions better: hardness 5 and resistance 10
     * per tier.
     */
    public static class_4970.class_2251 createProperties(int tier) {
        // For example, tier 1 gives hardness 5 and resistance 10, and tier 3 gives 15 and 30.
        return class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16005)
                .method_9626(class_2498.field_11533)
                .method_9629(5.0F * tier, 10.0F * tier)
                .method_29292();
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    public int getTier() {
        return tier;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each placed base gets its own new entity.
        return new TurretBaseBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state,
            class_2591<T> type) {
        // The base ticks only where method_8608() is false; the client gets its state by sync.
        return level.method_8608() ? null : method_31618(type, ModBlockEntities.TURRET_BASE,
                TurretBaseBlockEntity::serverTick);
    }

    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, @Nullable class_1309 placer,
            class_1799 stack) {
        super.method_9567(level, pos, state, placer, stack);
        // Only a player can own a base. A base placed any other way stays ownerless, and its first
        // server tick breaks it.
        if (placer instanceof class_1657 player && level.method_8321(pos) instanceof TurretBaseBlockEntity base) {
            // The owner is stored as the identity PlayerAdapter builds from the player.
            base.getTrustManager().setOwner(PlayerAdapter.identity(player));
        }
    }

    @Override
    public void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 neighbourBlock,
            class_2338 neighbourPos, boolean movedByPiston) {
        super.method_9612(state, level, pos, neighbourBlock, neighbourPos, movedByPiston);
        // The entity re-reads redstone and rescans its turrets; it ignores calls on the client.
        if (level.method_8321(pos) instanceof TurretBaseBlockEntity base) {
            base.onNeighbourChanged();
        }
    }

    @Override
    public class_1269 onUse(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Same rule as the generator: off-hand calls and sneaking players get field_5811, so a
        // sneaking player can place a turret against the base.
        if (hand != class_1268.field_5808 || player.method_5715()) {
            return class_1269.field_5811;
        }

        // openMenu checks the player's access itself and opens nothing for a stranger.
        if (!level.method_8608() && player instanceof class_3222 serverPlayer
                && level.method_8321(pos) instanceof TurretBaseBlockEntity base) {
            BasePacketHandler.openMenu(serverPlayer, base);
        }
        // Returning something other than field_5811 keeps Minecraft from also handling this
        // main-hand click.
        return class_1269.method_29236(level.method_8608());
    }

    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean movedByPiston) {
        // Like the generator, the inventory drops only when the block itself goes, and before
        // super so the entity is still readable.
        if (!state.method_27852(newState.method_26204()) && level.method_8321(pos) instanceof TurretBaseBlockEntity base) {
            class_1264.method_5451(level, pos, base.getInventory());
        }
        super.method_9536(state, level, pos, newState, movedByPiston);
    }
}
