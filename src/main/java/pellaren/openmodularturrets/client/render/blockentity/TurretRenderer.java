package pellaren.openmodularturrets.client.render.blockentity;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_827;

import pellaren.openmodularturrets.block.turret.TurretBlock;
import pellaren.openmodularturrets.blockentity.turret.TurretBlockEntity;
import pellaren.openmodularturrets.client.model.TurretModel;
import pellaren.openmodularturrets.client.model.TurretModels;
import pellaren.openmodularturrets.core.turret.TurretMath;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.world.Face;
import pellaren.openmodularturrets.core.world.Vector3;

import org.joml.Matrix3f;
import org.joml.Quaternionf;

/**
 * Renders a placed, unconcealed turret with the model of its type, aimed at the
 * turret's interpolated yaw and pitch and rotated about its mounting face.
 */
@Environment(EnvType.CLIENT)
public class TurretRenderer implements class_827<TurretBlockEntity> {

    private final Map<TurretType, TurretModel> models;

    public TurretRenderer(class_5614.class_5615 context) {
        this.models = TurretModels.bake(context.method_32142());
    }

    @Override
    public void method_3569(TurretBlockEntity turret, float partialTick, class_4587 poseStack,
            class_4597 buffers, int packedLight, int packedOverlay) {
        // Concealed turrets draw nothing; the block model stands in for them.
        if (turret.method_11010().method_11654(TurretBlock.CONCEALED)) {
            return;
        }
        TurretModel model = models.get(turret.getTurretType());
        // A turret type with no baked model is skipped rather than failing the frame.
        if (model == null) {
            return;
        }
        model.setAim(turret.getRenderYaw(partialTick), turret.getRenderPitch(partialTick));

        // Translate to the block centre before rotating so the face rotation pivots about the
        // middle of the block, not its corner.
        poseStack.method_22903();
        poseStack.method_22904(0.5D, 0.5D, 0.5D);
        poseStack.method_22907(rotationFor(turret.getFace()));
        renderModel(model, poseStack, buffers, packedLight, packedOverlay);
        poseStack.method_22909();
    }

    /** Draws the turret model in its own frame. */
    public static void renderModel(TurretModel model, class_4587 poseStack,
            class_4597 buffers, int packedLight, int packedOverlay) {
        // Bring the y-down vanilla modelling space into a y-up frame, spun a half
        // turn to face forward.
        poseStack.method_22903();
        // Shift up one block then flip y and z: y flip turns the y-down model upright, and
        // flipping z as well keeps the determinant positive (a half turn, not a mirror).
        poseStack.method_22904(0.0D, 1.0D, 0.0D);
        poseStack.method_22905(1.0F, -1.0F, -1.0F);
        model.render(poseStack, buffers.getBuffer(class_1921.method_23576(model.getTexture())),
                packedLight, packedOverlay);
        poseStack.method_22909();
    }

    /**
     * The turret's structural frame as a JOML rotation: the matrix columns are
     * the world directions of the frame's right, up and forward axes.
     */
    public static Quaternionf rotationFor(Face face) {
        TurretMath.Frame frame = TurretMath.frame(face);
        Vector3 right = frame.right();
        Vector3 up = frame.up();
        Vector3 forward = frame.forward();
        // JOML's nine-float Matrix3f constructor is column-major, so each group of three fills one
        // column, matching the frame axes described above.
        Matrix3f matrix = new Matrix3f(
                (float) right.x(), (float) right.y(), (float) right.z(),
                (float) up.x(), (float) up.y(), (float) up.z(),
                (float) forward.x(), (float) forward.y(), (float) forward.z());
        // setFromNormalized assumes an orthonormal matrix; the frame axes must stay unit length
        // and mutually perpendicular.
        return new Quaternionf().setFromNormalized(matrix);
    }

    @Override
    public int method_33893() {
        // Render distance in blocks, raised so turrets stay visible farther than the default.
        return 96;
    }
}
