/*
 * Draws an entity as a square textured quad that faces the camera. The pose is scaled by size and
 * rotated by the render dispatcher's camera rotation. A unit quad centred on the entity is then
 * emitted, and the base renderer runs afterwards.
 */
package pellaren.openmodularturrets.client.render.entity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import pellaren.openmodularturrets.client.compat.ClientCompat;

/** Draws a projectile as a flat quad that always faces the camera. */
@Environment(EnvType.CLIENT)
public class BillboardRenderer<T extends class_1297> extends class_897<T> {

    private final class_2960 texture;
    /**
     * Edge length of the square in blocks, because the quad spans -0.5 to 0.5 before scaling.
     */
    private final float size;

    public BillboardRenderer(class_5617.class_5618 context, class_2960 texture,
            float size) {
        super(context);
        this.texture = texture;
        this.size = size;
    }

    @Override
    public void method_3936(T entity, float yaw, float partialTick, class_4587 poseStack,
            class_4597 buffers, int light) {
        poseStack.method_22903();
        poseStack.method_22905(size, size, size);
        // Turning by the camera rotation keeps the quad square-on to the viewer from any angle.
        poseStack.method_22907(this.field_4676.method_24197());

        class_4588 consumer =
                buffers.getBuffer(class_1921.method_23578(texture));
        class_4587.class_4665 pose = poseStack.method_23760();
        // v is 1 at the bottom and 0 at the top, so the texture appears upright.
        ClientCompat.entityVertex(consumer, pose, -0.5F, -0.5F, 0.0F, 0.0F, 1.0F, light, 0, 1, 0);
        ClientCompat.entityVertex(consumer, pose, 0.5F, -0.5F, 0.0F, 1.0F, 1.0F, light, 0, 1, 0);
        ClientCompat.entityVertex(consumer, pose, 0.5F, 0.5F, 0.0F, 1.0F, 0.0F, light, 0, 1, 0);
        ClientCompat.entityVertex(consumer, pose, -0.5F, 0.5F, 0.0F, 0.0F, 0.0F, light, 0, 1, 0);
        poseStack.method_22909();
        super.method_3936(entity, yaw, partialTick, poseStack, buffers, light);
    }

    @Override
    public class_2960 method_3931(T entity) {
        return texture;
    }
}
