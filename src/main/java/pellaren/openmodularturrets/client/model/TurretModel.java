package pellaren.openmodularturrets.client.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_630;

/**
 * One turret as a renderer sees it: a root part to draw, a texture, and an aim.
 */
@Environment(EnvType.CLIENT)
public abstract class TurretModel {

  /** The root part, which is all that draws. */
  protected final class_630 root;

  /**
   * Subclasses find their aiming parts beneath this root; whatever lies under it draws with it.
   */
  protected TurretModel(class_630 root) {
    this.root = root;
  }

  /** The turret's texture. */
  public abstract class_2960 getTexture();

  /**
   * Points the barrel.
   */
  public abstract void setAim(float yaw, float pitch);

  /** Draws the turret into the given buffer. */
  public void render(class_4587 poseStack, class_4588 consumer, int packedLight,
                     int packedOverlay) {
    // Drawing the root draws every child, so the aim set earlier shows only if setAim ran before
    // this call.
    root.method_22698(poseStack, consumer, packedLight, packedOverlay);
  }
}
