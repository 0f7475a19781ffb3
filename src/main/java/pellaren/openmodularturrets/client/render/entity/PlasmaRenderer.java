package pellaren.openmodularturrets.client.render.entity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5617;
import net.minecraft.class_630;
import net.minecraft.class_7833;
import net.minecraft.class_897;

import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.entity.projectile.PlasmaProjectile;

/** Draws a plasma bolt as a small spinning, fully lit cube. */
@Environment(EnvType.CLIENT)
public class PlasmaRenderer extends class_897<PlasmaProjectile> {

    public static final class_5601 LAYER = new class_5601(OMT.id("plasma"), "main");
    private static final class_2960 TEXTURE = OMT.id("textures/entity/projectile/plasma.png");
    /** Packed block and sky light at their maximum, so the bolt glows in the dark. */
    private static final int FULL_BRIGHT = 0xF000F0;
    /**
     * 20 degrees a tick is one full turn every 18 ticks.
     */
    private static final float DEGREES_PER_TICK = 20.0F;

    private final class_630 root;

    public PlasmaRenderer(class_5617.class_5618 context) {
        super(context);
        // Baked from LAYER, so it holds createLayer's single "core" part.
        this.root = context.method_32167(LAYER);
    }

    /** A 4-unit core cube centred on the entity's origin. */
    public static class_5607 createLayer() {
        class_5609 data = new class_5609();
        data.method_32111().method_32117("core", class_5606.method_32108().method_32101(0, 0)
                        .method_32097(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F),
                class_5603.field_27701);
        // The 4-unit cube's faces are laid out on a 16 by 16 texture.
        return class_5607.method_32110(data, 16, 16);
    }

    @Override
    public void method_3936(PlasmaProjectile entity, float yaw, float partialTick,
            class_4587 poseStack, class_4597 buffers, int light) {
        // Everything pushed here is popped before the super call.
        poseStack.method_22903();
        // Lifted a little so the cube's centre sits in the middle of the entity's small box.
        poseStack.method_22904(0.0D, 0.125D, 0.0D);
        // The spin follows the entity's age, interpolated so it turns smoothly between ticks.
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(
                (entity.field_6012 + partialTick) * DEGREES_PER_TICK));
        // FULL_BRIGHT is passed instead of the light argument, so the bolt looks the same whatever
        // light surrounds it.
        root.method_22698(poseStack, buffers.getBuffer(class_1921.method_23578(TEXTURE)),
                FULL_BRIGHT, class_4608.field_21444);
        // Restored before super so its drawing uses the entity's own pose, not the lifted,
        // spinning one.
        poseStack.method_22909();
        super.method_3936(entity, yaw, partialTick, poseStack, buffers, light);
    }

    @Override
    public class_2960 method_3931(PlasmaProjectile entity) {
        // The same texture the draw above binds.
        return TEXTURE;
    }
}
