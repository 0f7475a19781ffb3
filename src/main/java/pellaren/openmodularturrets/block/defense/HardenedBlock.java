/*
 * Defines a full hardened block of one DefenseTier whose block entity is an OwnedBlockEntity. That
 * entity is given the placing entity through setOwnerOnPlace right after placement. The codec
 * stores the tier by its lowercase name beside the block properties and rebuilds the block through
 * the same constructor, so a saved "three" comes back as THREE.
 */
package pellaren.openmodularturrets.block.defense;

import java.util.Locale;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import pellaren.openmodularturrets.blockentity.defense.OwnedBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * A full hardened block of one defence tier that remembers the player who placed it.
 */
public class HardenedBlock extends class_2237 {

    /**
     * The tier is stored by its name; an unknown name throws from valueOf.
     */
    private static final MapCodec<HardenedBlock> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(Codec.STRING.xmap(
                                    name -> DefenseTier.valueOf(name.toUpperCase(Locale.ROOT)),
                                    DefenseTier::getName)
                            .fieldOf("tier").forGetter(block -> block.tier),
                    method_54096())
            .apply(instance, HardenedBlock::new));

    /**
     * Read only by the codec's getter; the tier's hardness and resistance reach the block through
     * the properties passed in.
     */
    private final DefenseTier tier;

    public HardenedBlock(DefenseTier tier, class_4970.class_2251 properties) {
        super(properties);
        this.tier = tier;
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        // Locale.ROOT in the codec keeps the uppercasing independent of the default locale.
        return CODEC;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new OwnedBlockEntity(pos, state);
    }

    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, @Nullable class_1309 placer,
            class_1799 stack) {
        // Super runs first. If the entity at pos is not an OwnedBlockEntity, null is passed on in
        // its place.
        super.method_9567(level, pos, state, placer, stack);
        OwnedBlockEntity.setOwnerOnPlace(
                level.method_8321(pos) instanceof OwnedBlockEntity owned ? owned : null, placer);
    }
}
