/*
 * Defines one block per TurretType, kept in a final field that CODEC stores by the type's string
 * id. Placement needs the type enabled in OMTConfig and a neighbouring TurretBaseBlockEntity that
 * supports the type and has a free slot for it; FACING then points away from that base. An update
 * coming from the base position breaks the turret when no base entity remains there. CONCEALED
 * swaps the outline shape for an empty one, and ticking uses clientTick or serverTick depending on
 * method_8608().
 */
package pellaren.openmodularturrets.block.turret;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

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
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.turret.TurretBlockEntity;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModBlockEntities;

import org.jetbrains.annotations.Nullable;

/**
 * A turret of a given type, mounted on a turret base that has a free slot for it. It faces away
 * from its base and breaks when the base is removed.
 */
public class TurretBlock extends class_2237 {

    public static final class_2753 FACING = class_2741.field_12525;
    /**
     * When true, method_9530 returns the empty shape from class_259.method_1073() instead of
     * SHAPE.
     */
    public static final class_2746 CONCEALED = class_2746.method_11825("concealed");

    /**
     * A cube inset 3.2 on every side of the 0–16 range.
     */
    private static final class_265 SHAPE = class_2248.method_9541(3.2D, 3.2D, 3.2D, 12.8D, 12.8D, 12.8D);

    /**
     * The "turret" field is decoded with TurretType.byId, and orElseThrow throws for an id with no
     * match. Properties come from method_54096.
     */
    public static final MapCodec<TurretBlock> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(Codec.STRING.xmap(
                                    id -> TurretType.byId(id).orElseThrow(),
                                    TurretType::getId)
                            .fieldOf("turret").forGetter(TurretBlock::getTurretType),
                    method_54096())
            .apply(instance, TurretBlock::new));

    private final TurretType turretType;

    public TurretBlock(TurretType turretType, class_4970.class_2251 properties) {
        super(properties);
        this.turretType = turretType;
        // The default faces field_11036 with CONCEALED false; placement sets FACING from the base
        // it finds.
        method_9590(field_10647.method_11664().method_11657(FACING, class_2350.field_11036).method_11657(CONCEALED, false));
    }

    public static class_4970.class_2251 createProperties() {
        return class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16005)
                .method_9626(class_2498.field_11544)
                .method_9629(-1.0F, 6_000_000.0F)
                .method_22488()
                .method_50012(class_3619.field_15972)
                .method_26235((state, level, pos, entityType) -> false)
                .method_26243((state, level, pos) -> false)
                .method_26245((state, level, pos) -> false);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    public TurretType getTurretType() {
        return turretType;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, CONCEALED);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return state.method_11654(CONCEALED) ? class_259.method_1073() : SHAPE;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11456;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new TurretBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state,
            class_2591<T> type) {
        // The tick method is picked per side: clientTick when method_8608() is true, otherwise
        // serverTick.
        return method_31618(type, ModBlockEntities.TURRET, level.method_8608()
                ? TurretBlockEntity::clientTick
                : TurretBlockEntity::serverTick);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        // A type disabled in the config cannot be placed at all, whatever bases are nearby.
        if (!OMTConfig.get().turrets.get(turretType).enabled) {
            return null;
        }

        class_1937 level = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2350 clickedFace = context.method_8038();

        // Prefer mounting straight back onto the base, then fall back to anywhere around it.
        if (canAttachTo(level, pos.method_10093(clickedFace.method_10153()))) {
            // The neighbour behind the clicked face is checked first. If it qualifies, FACING is
            // the clicked face: clicking a base's face X puts the turret at base + X, facing X.
            return method_9564().method_11657(FACING, clickedFace);
        }
        // The fallback walks class_2350.values() in order and stops at the first match. FACING is
        // the opposite of the direction toward the base, so the turret still faces away from it.
        for (class_2350 direction : class_2350.values()) {
            if (canAttachTo(level, pos.method_10093(direction))) {
                return method_9564().method_11657(FACING, direction.method_10153());
            }
        }

        // No state is returned when no neighbour qualifies.
        return null;
    }

    private boolean canAttachTo(class_1937 level, class_2338 basePos) {
        if (level.method_8321(basePos) instanceof TurretBaseBlockEntity base) {
            TurretBaseLogic logic = base.getLogic();
            // Both checks must pass: a base with zero remaining slots for this type refuses the
            // turret, even when it supports it.
            return logic.supportsTurret(turretType) && logic.getRemainingTurretSlots(turretType) > 0;
        }
        return false;
    }

    @Override
    public void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 neighbourBlock,
            class_2338 neighbourPos, boolean movedByPiston) {
        super.method_9612(state, level, pos, neighbourBlock, neighbourPos, movedByPiston);

        // Reversing FACING undoes the rule used at placement and gives back the base's position.
        class_2338 basePos = pos.method_10093(state.method_11654(FACING).method_10153());
        // Only updates coming from the base position count, and only while method_8608() is false.
        // This checks only that a TurretBaseBlockEntity is still there, not supportsTurret or the
        // slot count.
        if (!level.method_8608() && neighbourPos.equals(basePos) && !(level.method_8321(basePos) instanceof TurretBaseBlockEntity)) {
            level.method_22352(pos, true);
        }
    }
}
