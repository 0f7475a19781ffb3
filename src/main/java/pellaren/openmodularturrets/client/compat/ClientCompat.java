package pellaren.openmodularturrets.client.compat;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4608;

import org.joml.Matrix4f;

/**
 * Client hooks the drawing code calls that differ between loaders: vertex writing and tooltip
 * registration.
 */
@Environment(EnvType.CLIENT)
public final class ClientCompat {

  /**
   * Static helpers only; no instances.
   */
  private ClientCompat() {}

  /**
   * Draws a container screen's background. Nothing to do on this loader.
   */
  @SuppressWarnings("unused")
  public static void renderContainerBackground(
          class_437 screen,
          class_332 graphics, int mouseX, int mouseY, float partialTick) {
  }

  /**
   * One corner of a flat-coloured face.
   */
  public static void vertex(class_4588 consumer, Matrix4f pose, float x, float y, float z,
          int argb) {
    // Position and colour only, so the consumer's format must need no UV, light or normal.
    consumer.method_22918(pose, x, y, z).method_39415(argb);
  }

  /**
   * One corner of a textured, lit face with a normal and no overlay.
   */
  public static void entityVertex(class_4588 consumer, class_4587.class_4665 pose, float x, float y,
          float z, float u, float v, int packedLight, float normalX, float normalY, float normalZ) {
    // Colour -1 is opaque white, leaving the texture untinted; the fixed overlay value means no
    // hurt or white flash.
    consumer.method_56824(pose, x, y, z)
            .method_39415(-1)
            .method_22913(u, v)
            .method_22922(class_4608.field_21444)
            .method_60803(packedLight)
            .method_60831(pose, normalX, normalY, normalZ);
  }

  /** Registers a tooltip line source with the loader's tooltip event. */
  public static void registerTooltip(TooltipAppender appender) {
    // The tooltip context is dropped, so appenders see only the stack, the flag and the lines.
    ItemTooltipCallback.EVENT.register((stack, context, flag, lines) ->
            appender.append(stack, flag, lines));
  }

  /** Adds lines to an item's tooltip. */
  @Environment(EnvType.CLIENT)
  @FunctionalInterface
  public interface TooltipAppender {
    void append(class_1799 stack, class_1836 flag, List<class_2561> lines);
  }
}
