package pellaren.openmodularturrets.block.defense;

import net.minecraft.class_2498;
import net.minecraft.class_3620;
import net.minecraft.class_4970;

/**
 * Shared block properties of the hardened blocks, walls and fences.
 */
public final class PassiveDefense {

    /**
     * This class holds only a static factory.
     */
    private PassiveDefense() {
    }

    /**
     * Hardness and blast resistance come from the tier. A tool is required, so the block drops
     * nothing when broken by hand.
     */
    public static class_4970.class_2251 properties(DefenseTier tier) {
        // For example, tier ONE gives hardness 3 and resistance 10, and FIVE gives 50 and 1200.
        return class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16023)
                .method_9626(class_2498.field_11544)
                .method_9629(tier.getHardness(), tier.getResistance())
                .method_29292();
    }
}
