package pellaren.openmodularturrets.client.render.blockentity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1087;
import net.minecraft.class_1921;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_776;
import net.minecraft.class_827;

import pellaren.openmodularturrets.blockentity.defense.CamoTrapBlockEntity;

/** Renders a camo trap as the block model of its mimicked camouflage state. */
@Environment(EnvType.CLIENT)
public class CamoTrapRenderer implements class_827<CamoTrapBlockEntity> {

    private final class_776 blockRenderManager;

    public CamoTrapRenderer(class_5614.class_5615 context) {
        this.blockRenderManager = context.method_32141();
    }

    @Override
    public void method_3569(CamoTrapBlockEntity trap, float partialTick, class_4587 poseStack,
            class_4597 buffers, int packedLight, int packedOverlay) {
        // Fall back to the bare trap model if no camouflage is set. Use the
        // block's real colour provider at the trap's own position so tinted
        // camouflages (leaves, grass, water) render their actual appearance.
        class_2680 shown = trap.getCamo() != null ? trap.getCamo() : trap.method_11010();
        // The shown state decides both the model and the tint, so the two always agree.
        class_1087 model = blockRenderManager.method_3349(shown);
        int tint = class_310.method_1551().method_1505()
                .method_1697(shown, trap.method_10997(), trap.method_11016(), 0);
        // Colour provider returns -1 for untinted blocks, meaning plain white. Otherwise the
        // packed RGB is split into 0..1 floats, e.g. 0x48B518 gives r=72/255, g=181/255, b=24/255.
        float r = tint == -1 ? 1F : ((tint >> 16) & 0xFF) / 255F;
        float g = tint == -1 ? 1F : ((tint >> 8) & 0xFF) / 255F;
        float b = tint == -1 ? 1F : (tint & 0xFF) / 255F;
        blockRenderManager.method_3350().method_3367(
                poseStack.method_23760(), buffers.getBuffer(class_1921.method_23581()), shown, model,
                r, g, b, packedLight, packedOverlay);
    }
}
