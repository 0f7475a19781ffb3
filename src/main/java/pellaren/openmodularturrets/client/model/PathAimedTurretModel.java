package pellaren.openmodularturrets.client.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_630;

import org.jetbrains.annotations.Nullable;

/**
 * A turret model whose aiming parts are found by path below the root, e.g. "base/holder".
 */
@Environment(EnvType.CLIENT)
public class PathAimedTurretModel extends TurretModel {

  private final class_2960 texture;
  /** Turns about the mounting axis; null when the model has no such part. */
  @Nullable
  private final class_630 yawPart;
  /** Tilts the barrel; null when the model has no such part. May be the yaw part itself. */
  @Nullable
  private final class_630 pitchPart;

  /**
   * A path that names a missing part throws here, so a model that does not match its paths fails
   * when it is baked rather than drawing unaimed.
   */
  public PathAimedTurretModel(class_630 root, class_2960 texture, @Nullable String yawPath,
                              @Nullable String pitchPath) {
    super(root);
    this.texture = texture;
    this.yawPart = find(root, yawPath);
    this.pitchPart = find(root, pitchPath);
  }

  @Nullable
  private static class_630 find(class_630 root, @Nullable String path) {
    // A null path gives no part, and setAim then leaves that angle untouched.
    if (path == null) {
      return null;
    }
    class_630 part = root;
    // For example, "base/holder" walks from the root to base, then to holder, one method_32086
    // call per name.
    for (String name : path.split("/")) {
      part = part.method_32086(name);
    }
    return part;
  }

  @Override
  public class_2960 getTexture() {
    return texture;
  }

  /**
   * Yaw and pitch are the turret's face-local angles in degrees. The renderer flips the model's y
   * and z axes, so the barrel, which points along model -z, faces forward at yaw 0; a positive
   * yaw turns it towards the frame's right and a positive pitch lifts it away from the face,
   * which in model space are negative turns about y and x.
   */
  @Override
  public void setAim(float yaw, float pitch) {
    // If the yaw and pitch paths name the same part, that part gets both angles.
    if (yawPart != null) {
      // Degrees are turned into negated radians, for example yaw 90 gives field_3675 of about
      // -1.571.
      yawPart.field_3675 = (float) -Math.toRadians(yaw);
    }
    if (pitchPart != null) {
      pitchPart.field_3654 = (float) -Math.toRadians(pitch);
    }
  }
}
