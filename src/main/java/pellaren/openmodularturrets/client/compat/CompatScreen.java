package pellaren.openmodularturrets.client.compat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * Base of the mod's plain (menu-less) screens. Subclasses draw their panel between the background
 * and the widgets, and anything that must sit on top of the widgets in the foreground.
 */
@Environment(EnvType.CLIENT)
public abstract class CompatScreen extends class_437 {

  protected CompatScreen(class_2561 title) {
    super(title);
  }

  /** Draws the panel behind the widgets. */
  protected abstract void renderPanel(class_332 context, int mouseX, int mouseY, float delta);

  /** Draws on top of the widgets. Nothing by default. */
  protected void renderForeground(class_332 context, int mouseX, int mouseY, float delta) {
  }

  /**
   * One wheel step; a positive delta scrolls up. Returns whether the scroll was used; nothing
   * uses it by default.
   */
  protected boolean onScroll(double mouseX, double mouseY, double delta) {
    return false;
  }

  @Override
  public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    // Super draws the background first, so the panel covers it.
    super.method_25420(context, mouseX, mouseY, delta);
    renderPanel(context, mouseX, mouseY, delta);
  }

  @Override
  public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    // The background and panel come first, then the widgets, so the foreground is drawn last.
    super.method_25394(context, mouseX, mouseY, delta);
    renderForeground(context, mouseX, mouseY, delta);
  }

  @Override
  public boolean method_25401(double mouseX, double mouseY, double horizontalAmount,
          double verticalAmount) {
    // Only the vertical wheel reaches onScroll; an unused scroll goes on to the widgets.
    return onScroll(mouseX, mouseY, verticalAmount)
            || super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
  }

  /** The game keeps running while these screens are open. */
  @Override
  public boolean method_25421() {
    return false;
  }
}
