/*
 * Draws the generator's container screen from one texture: the background, a flame that grows
 * upward with burn progress, and an energy bar filled in proportion to stored energy over
 * capacity. Every value is read from the GeneratorMenu on each frame. Hovering the bar shows the
 * exact energy and capacity in RF.
 */
package pellaren.openmodularturrets.client.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.client.compat.ClientCompat;
import pellaren.openmodularturrets.menu.GeneratorMenu;

@Environment(EnvType.CLIENT)
public class GeneratorScreen extends class_465<GeneratorMenu> {

    private static final class_2960 TEXTURE = OMT.id("textures/gui/generator.png");
    private static final int FLAME_SIZE = 14;
    private static final int ENERGY_HEIGHT = 51;

    public GeneratorScreen(GeneratorMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
        field_25270 = field_2779 - 94;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        ClientCompat.renderContainerBackground(this, context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);
        method_2380(context, mouseX, mouseY);

        int x = mouseX - field_2776;
        int y = mouseY - field_2800;
        // The hover area matches the drawn bar: x from 153 to 166, which is 14 wide, and y from 17
        // to 67, which is 17 plus ENERGY_HEIGHT.
        if (x >= 153 && x < 167 && y >= 17 && y < 68) {
            context.method_51438(field_22793, class_2561.method_43470(
                            field_2797.getEnergy() + "/" + field_2797.getCapacity() + " RF"), mouseX, mouseY);
        }
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25302(TEXTURE, field_2776, field_2800, 0, 0, field_2792, field_2779);

        // The flame burns upwards out of its hole.
        int flame = (int) Math.ceil(field_2797.getBurnProgress() * FLAME_SIZE);
        // For example, burn progress 0.5 gives ceil(7.0) = 7, so a 7-pixel strip is drawn from y
        // 36 + 14 - 7 = 43, taken from texture v 86 - 7 = 79. Ceil gives any positive progress at
        // least 1 pixel.
        if (flame > 0) {
            context.method_25302(TEXTURE, field_2776 + 81, field_2800 + 36 + FLAME_SIZE - flame,
                    176, 86 - flame, FLAME_SIZE, flame);
        }

        long capacity = field_2797.getCapacity();
        // Multiplies before dividing, in long: 500 of 1000 gives 500 * 51 / 1000 = 25 pixels,
        // truncated. A zero capacity divides by 1 instead of throwing. Like the flame, the bar is
        // anchored at its bottom edge, y 68.
        int filled = (int) (field_2797.getEnergy() * ENERGY_HEIGHT / (capacity == 0L ? 1L : capacity));
        context.method_25302(TEXTURE, field_2776 + 153, field_2800 + 17 + ENERGY_HEIGHT - filled,
                196, 68 - filled, 14, filled);
    }
}
