package pellaren.openmodularturrets.client.render.blockentity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_5614;
import net.minecraft.class_630;
import net.minecraft.class_827;

import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.block.misc.LeverBlock;
import pellaren.openmodularturrets.blockentity.misc.LeverBlockEntity;

import org.joml.Quaternionf;

/**
 * Draws the lever: an axle reaching into the base it faces, and a crank that spins one full turn
 * per activation.
 */
@Environment(EnvType.CLIENT)
public class LeverRenderer implements class_827<LeverBlockEntity> {

    /**
     * Key the context constructor fetches the baked root by; the layer it names must hold
     * createLayer's parts, since the constructor looks up a "crank" child.
     */
    public static final class_5601 LAYER = new class_5601(OMT.id("lever"), "main");
    private static final class_2960 TEXTURE = OMT.id("textures/block/lever.png");

    private final class_630 root;
    private final class_630 crank;

    public LeverRenderer(class_5614.class_5615 context) {
        this(context.method_32142().method_32072(LAYER));
    }

    /** Built from the baked lever layer; the root must hold a "crank" part. */
    public LeverRenderer(class_630 root) {
        this.root = root;
        // Held apart so render can set its angle on every call; the axle is never turned.
        this.crank = root.method_32086("crank");
    }

    /**
     * In model units (1/16 block) around the block centre: the axle runs from the centre to the
     * block face at -z, the crank is a hub with an arm and a knob across the axle.
     */
    public static class_5607 createLayer() {
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();
        // Spans z -8 to -2 and ends at the hub's back face, so axle and crank never overlap.
        root.method_32117("axle", class_5606.method_32108().method_32101(0, 0)
                        .method_32097(-1.0F, -1.0F, -8.0F, 2.0F, 2.0F, 6.0F),
                class_5603.field_27701);
        // Hub -2 to 2 on each axis, arm from y -6 to 6, knob at the arm's y -6 end running z 1 to
        // 5 away from the axle.
        root.method_32117("crank", class_5606.method_32108()
                        .method_32101(0, 8).method_32097(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F)
                        .method_32101(16, 0).method_32097(-1.0F, -6.0F, -1.0F, 2.0F, 12.0F, 2.0F)
                        .method_32101(16, 14).method_32097(-1.0F, -6.0F, 1.0F, 2.0F, 2.0F, 4.0F),
                class_5603.field_27701);
        // The texture offsets above are laid out on a 32 by 32 sheet.
        return class_5607.method_32110(data, 32, 32);
    }

    @Override
    public void method_3569(LeverBlockEntity lever, float partialTick, class_4587 poseStack,
            class_4597 buffers, int packedLight, int packedOverlay) {
        render(lever.method_11010().method_11654(LeverBlock.FACING), lever.getRotation(partialTick),
                poseStack, buffers, packedLight, packedOverlay);
    }

    /**
     * Draws the lever facing the given horizontal direction (towards its base) with the crank
     * turned by rotation degrees about the axle.
     */
    public void render(class_2350 facing, float rotation, class_4587 poseStack, class_4597 buffers,
            int packedLight, int packedOverlay) {
        // Set on every call because this one part is shared by all levers the renderer draws, so
        // the last lever's angle would otherwise stick. Given in degrees, stored in radians.
        crank.field_3674 = (float) Math.toRadians(rotation);
        poseStack.method_22903();
        // Moves to the block centre, where createLayer's coordinates are centred, so the turn
        // below spins the model about that point.
        poseStack.method_22904(0.5D, 0.5D, 0.5D);
        // Turning about y by atan2(-x, -z) of the facing brings the model's -z onto it: 0 for
        // north, 180 degrees for south, 90 for west and -90 for east.
        poseStack.method_22907(new Quaternionf().rotationY(
                (float) Math.atan2(-facing.method_10148(), -facing.method_10165())));
        root.method_22698(poseStack, buffers.getBuffer(class_1921.method_23576(TEXTURE)),
                packedLight, packedOverlay);
        // Undoes the move and turn, leaving the stack as the caller passed it.
        poseStack.method_22909();
    }
}
