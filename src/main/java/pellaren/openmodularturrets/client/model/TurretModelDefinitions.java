package pellaren.openmodularturrets.client.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;

/**
 * Placeholder geometry of the turret models, in model units (1/16 block, y pointing down, the
 * mounting face at y 24). Every model has a "base"; aimed models put a "holder" on it that turns
 * and a "weapon" in the holder that tilts, the railgun a "weapon" straight on the base. Barrels
 * point along -z.
 */
@Environment(EnvType.CLIENT)
public final class TurretModelDefinitions {

  /**
   * The UV origins are: base at 0,0; holder and body at 0,14; weapon at 24,14.
   */
  private static final int TEXTURE_WIDTH = 64;
  private static final int TEXTURE_HEIGHT = 32;

  private TurretModelDefinitions() {
  }

  public static class_5607 machineGunTurret() {
    return aimed(2, 10);
  }

  public static class_5607 disposableTurret() {
    return aimed(2, 6);
  }

  public static class_5607 potatoCannonTurret() {
    return aimed(4, 8);
  }

  public static class_5607 crossbowTurret() {
    return aimed(2, 8);
  }

  public static class_5607 incendiaryTurret() {
    return aimed(3, 9);
  }

  public static class_5607 grenadeTurret() {
    return aimed(4, 7);
  }

  public static class_5607 rocketTurret() {
    return aimed(4, 11);
  }

  public static class_5607 laserTurret() {
    return aimed(2, 12);
  }

  public static class_5607 plasmaTurret() {
    return aimed(3, 10);
  }

  /** The railgun's weapon sits on the base and both turns and tilts. */
  public static class_5607 railgunTurret() {
    class_5609 data = new class_5609();
    class_5610 base = base(data);
    // The weapon's pivot sits 7 above the base pivot at y 24, so its 6-unit cube spans y 14 to 20
    // and rests on the base's top at y 20. The barrel runs from z -14 to -3, starting at the
    // cube's front face.
    base.method_32117("weapon", class_5606.method_32108().method_32101(0, 14)
            .method_32097(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F)
            .method_32101(24, 14).method_32097(-1.0F, -1.0F, -14.0F, 2.0F, 2.0F, 11.0F),
        class_5603.method_32090(0.0F, -7.0F, 0.0F));
    return class_5607.method_32110(data, TEXTURE_WIDTH, TEXTURE_HEIGHT);
  }

  public static class_5607 arcTurret() {
    return still(4, 10);
  }

  public static class_5607 relativisticTurret() {
    return still(6, 6);
  }

  public static class_5607 teleporterTurret() {
    return still(8, 4);
  }

  /** A square base plate, 10 wide and 4 high, resting on the mounting face. */
  private static class_5610 base(class_5609 data) {
    // The pivot is at y 24 and the box reaches 4 up, so the plate spans y 20 to 24, centred on x
    // and z.
    return data.method_32111().method_32117("base", class_5606.method_32108().method_32101(0, 0)
            .method_32097(-5.0F, -4.0F, -5.0F, 10.0F, 4.0F, 10.0F),
        class_5603.method_32090(0.0F, 24.0F, 0.0F));
  }

  /** Base, a holder that turns on it, and a square barrel of the given width and length. */
  private static class_5607 aimed(int barrelWidth, int barrelLength) {
    class_5609 data = new class_5609();
    // The holder's pivot at -4 puts it on the plate's top at y 20; its box spans y 15 to 20.
    class_5610 holder = base(data).method_32117("holder", class_5606.method_32108()
            .method_32101(0, 14).method_32097(-3.0F, -5.0F, -3.0F, 6.0F, 5.0F, 6.0F),
        class_5603.method_32090(0.0F, -4.0F, 0.0F));
    // For example, width 3 gives half 1.5, so the barrel spans -1.5 to 1.5 about the holder's
    // axis.
    float half = barrelWidth / 2.0F;
    // The weapon's pivot at -3 lies near the holder's middle height. The barrel runs from its
    // pivot to z -barrelLength.
    holder.method_32117("weapon", class_5606.method_32108().method_32101(24, 14)
            .method_32097(-half, -half, -barrelLength, barrelWidth, barrelWidth, barrelLength),
        class_5603.method_32090(0.0F, -3.0F, 0.0F));
    return class_5607.method_32110(data, TEXTURE_WIDTH, TEXTURE_HEIGHT);
  }

  /** Base and a fixed "body" column of the given width and height; nothing aims. */
  private static class_5607 still(int width, int height) {
    class_5609 data = new class_5609();
    float half = width / 2.0F;
    // The body also rests on the plate's top at y 20. For example, the teleporter's 8-wide, 4-high
    // body spans y 16 to 20.
    base(data).method_32117("body", class_5606.method_32108().method_32101(0, 14)
            .method_32097(-half, -height, -half, width, height, width),
        class_5603.method_32090(0.0F, -4.0F, 0.0F));
    return class_5607.method_32110(data, TEXTURE_WIDTH, TEXTURE_HEIGHT);
  }
}
