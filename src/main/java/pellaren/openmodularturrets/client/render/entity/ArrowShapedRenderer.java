/*
 * Draws an entity in the shape of a vanilla arrow, using whatever texture the renderer was given.
 * Nothing is drawn while the entity's age is below hiddenTicks. Otherwise the pose is rotated by
 * the interpolated yaw and pitch, rolled 45 degrees and scaled down. The back-end cross is drawn
 * as two quads, then four fins, each turned 90 degrees about the shaft from the last. After that
 * the base renderer is called.
 */
package pellaren.openmodularturrets.client.render.entity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

import pellaren.openmodularturrets.client.compat.ClientCompat;

/**
 * Draws vanilla's arrow shape for an entity with its own texture. {@code hiddenTicks}
 * keeps the entity from being drawn during its first ticks.
 */
@Environment(EnvType.CLIENT)
public class ArrowShapedRenderer<T extends class_1297> extends class_897<T> {

    private final class_2960 texture;
    private final int hiddenTicks;

    public ArrowShapedRenderer(class_5617.class_5618 context, class_2960 texture,
            int hiddenTicks) {
        super(context);
        this.texture = texture;
        this.hiddenTicks = hiddenTicks;
    }

    @Override
    public void method_3936(T entity, float yaw, float partialTick, class_4587 poseStack,
            class_4597 buffers, int light) {
        // With hiddenTicks 0 the entity is drawn from its first tick.
        if (entity.field_6012 < hiddenTicks) {
            return;
        }
        poseStack.method_22903();
        // Yaw and pitch are blended between last tick and this tick by partialTick, which keeps
        // motion smooth between ticks.
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(
                class_3532.method_16439(partialTick, entity.field_5982, entity.method_36454()) - 90.0F));
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(
                class_3532.method_16439(partialTick, entity.field_6004, entity.method_36455())));
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(45.0F));
        // Fins run from -8 to 8 model units, so at this scale the shaft is 16 * 0.05625 = 0.9
        // blocks long.
        poseStack.method_22905(0.05625F, 0.05625F, 0.05625F);
        poseStack.method_46416(-4.0F, 0.0F, 0.0F);

        class_4588 consumer =
                buffers.getBuffer(class_1921.method_23576(texture));
        class_4587.class_4665 pose = poseStack.method_23760();
        // Back end: one square at x = -7, four units wide. It is emitted twice with opposite
        // winding and normals, so it shows from both sides.
        vertex(consumer, pose, -7, -2, -2, 0.0F, 0.15625F, -1, 0, 0, light);
        vertex(consumer, pose, -7, -2, 2, 0.15625F, 0.15625F, -1, 0, 0, light);
        vertex(consumer, pose, -7, 2, 2, 0.15625F, 0.3125F, -1, 0, 0, light);
        vertex(consumer, pose, -7, 2, -2, 0.0F, 0.3125F, -1, 0, 0, light);
        vertex(consumer, pose, -7, 2, -2, 0.0F, 0.15625F, 1, 0, 0, light);
        vertex(consumer, pose, -7, 2, 2, 0.15625F, 0.15625F, 1, 0, 0, light);
        vertex(consumer, pose, -7, -2, 2, 0.15625F, 0.3125F, 1, 0, 0, light);
        vertex(consumer, pose, -7, -2, -2, 0.0F, 0.3125F, 1, 0, 0, light);
        for (int i = 0; i < 4; i++) {
            // The rotation builds up over the loop, so the four fins end up at 90-degree steps
            // around the shaft.
            poseStack.method_22907(class_7833.field_40714.rotationDegrees(90.0F));
            pose = poseStack.method_23760();
            vertex(consumer, pose, -8, -2, 0, 0.0F, 0.0F, 0, 1, 0, light);
            vertex(consumer, pose, 8, -2, 0, 0.5F, 0.0F, 0, 1, 0, light);
            vertex(consumer, pose, 8, 2, 0, 0.5F, 0.15625F, 0, 1, 0, light);
            vertex(consumer, pose, -8, 2, 0, 0.0F, 0.15625F, 0, 1, 0, light);
        }
        poseStack.method_22909();
        super.method_3936(entity, yaw, partialTick, poseStack, buffers, light);
    }

    /**
     * The normal is taken in x, z, y order and passed on in x, y, z order. So a fin call's 0, 1, 0
     * becomes a normal along z.
     */
    private static void vertex(class_4588 consumer, class_4587.class_4665 pose,
            int x, int y, int z, float u, float v, int normalX, int normalZ, int normalY,
            int light) {
        ClientCompat.entityVertex(consumer, pose, x, y, z, u, v, light, normalX, normalY, normalZ);
    }

    @Override
    public class_2960 method_3931(T entity) {
        return texture;
    }
}
