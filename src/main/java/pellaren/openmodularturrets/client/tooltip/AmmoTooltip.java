/*
 * Adds the Shift-gated tooltip lines for ammo items and does nothing for any other stack. Without
 * Shift held it adds only the shared hint from TurretBaseTooltip. With Shift held it adds a label,
 * then a line whose translation key is built from the item's ammo type.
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

import pellaren.openmodularturrets.item.AmmoItem;

/**
 * Shift-hover tooltip for turret ammo.
 */
@Environment(EnvType.CLIENT)
public final class AmmoTooltip {
    private AmmoTooltip() {
    }

    public static void append(class_1799 stack, class_1836 flag, List<class_2561> tooltip) {
        if (!(stack.method_7909() instanceof AmmoItem ammo)) {
            return;
        }

        if (!class_437.method_25442()) {
            tooltip.add(TurretBaseTooltip.shiftHint());
            return;
        }

        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43471("tooltip.openmodularturrets.ammo.label")
                .method_27692(class_124.field_1078));
        tooltip.add(class_2561.method_43473());
        // The key is the prefix plus the type's serialized name, so a type named "x" reads
        // "tooltip.openmodularturrets.ammo.x"; each ammo type needs a matching translation entry.
        tooltip.add(class_2561.method_43471("tooltip.openmodularturrets.ammo."
                        + ammo.getAmmoType().getSerializedName())
                .method_27692(class_124.field_1080));
    }
}
