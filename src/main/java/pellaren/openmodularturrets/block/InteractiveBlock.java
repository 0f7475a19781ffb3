package pellaren.openmodularturrets.block;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;

/**
 * A block that reacts to being used with a hand. OMT's block-use callback calls onUse for the
 * clicked block, once per hand, on both sides; returning field_5811 leaves the click to Minecraft.
 */
public interface InteractiveBlock {
    /**
     * Any result other than field_5811 ends the use for that hand, so Minecraft's own handling
     * then never runs.
     */
    class_1269 onUse(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit);
}
