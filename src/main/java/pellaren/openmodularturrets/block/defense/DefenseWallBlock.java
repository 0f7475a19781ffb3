package pellaren.openmodularturrets.block.defense;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2544;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import pellaren.openmodularturrets.blockentity.defense.OwnedBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * A wall of one defence tier: connects like any wall and remembers the player who placed it. The
 * tier is already in its properties.
 */
public class DefenseWallBlock extends class_2544 implements class_2343 {

    public DefenseWallBlock(DefenseTier tier, class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Every wall gets an OwnedBlockEntity, whatever its tier.
        return new OwnedBlockEntity(pos, state);
    }

    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, @Nullable class_1309 placer,
            class_1799 stack) {
        super.method_9567(level, pos, state, placer, stack);
        // This runs after super so the entity can be looked up. A missing entity passes null.
        OwnedBlockEntity.setOwnerOnPlace(
                level.method_8321(pos) instanceof OwnedBlockEntity owned ? owned : null, placer);
    }
}
