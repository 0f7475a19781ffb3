/*
 * Adds one tooltip line to the generator item only: its description when Shift is held, otherwise
 * the shared Shift hint.
 */
package pellaren.openmodularturrets.client.tooltip;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_437;

import pellaren.openmodularturrets.registry.ModItems;

/**
 * Shift-hover tooltip for the generator item.
 */
@Environment(EnvType.CLIENT)
public final class GeneratorTooltip {
    private GeneratorTooltip() {
    }

    public static void append(class_1799 stack, class_1836 flag, List<class_2561> tooltip) {
        // method_31574 matches on the item, so stacks of any other item return without touching
        // the list.
        if (!stack.method_31574(ModItems.GENERATOR)) {
            return;
        }

        // Exactly one line is added in either case, so the tooltip length does not change with
        // Shift.
        tooltip.add(class_437.method_25442()
                ? class_2561.method_43471("tooltip.openmodularturrets.generator").method_27692(class_124.field_1080)
                : TurretBaseTooltip.shiftHint());
    }
}
