/*
 * Builds the Shift-gated tooltip for turret base blocks from the block's tier and that tier's
 * BaseSetting in OMTConfig. It lists the energy capacity, I/O and turret limit as numbers, an
 * extras section that depends on the tier, and flavour text. It also provides the shift hint that
 * the other tooltip classes add when Shift is up.
 */
package pellaren.openmodularturrets.client.tooltip;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_5250;

import pellaren.openmodularturrets.block.base.TurretBaseBlock;
import pellaren.openmodularturrets.config.BaseSetting;
import pellaren.openmodularturrets.config.OMTConfig;

/**
 * Shift-hover tooltips for the turret base blocks: energy and turret limit
 * read from {@link OMTConfig}, plus a feature list and flavour text per tier.
 */
@Environment(EnvType.CLIENT)
public final class TurretBaseTooltip {
    private static final String PREFIX = "tooltip.openmodularturrets.";

    private TurretBaseTooltip() {
    }

    public static void append(class_1799 stack, class_1836 flag, List<class_2561> tooltip) {
        // Only block items whose block is a TurretBaseBlock pass this check; the pattern variable
        // base supplies the tier below.
        if (!(stack.method_7909() instanceof class_1747 blockItem)
                || !(blockItem.method_7711() instanceof TurretBaseBlock base)) {
            return;
        }

        if (!class_437.method_25442()) {
            tooltip.add(shiftHint());
            return;
        }

        int tier = base.getTier();
        // Settings come from the config per tier, so the listed numbers follow the config, not the
        // block.
        BaseSetting settings = OMTConfig.get().bases.tier(tier);

        tooltip.add(text("turret_base.description"));
        tooltip.add(class_2561.method_43473());

        tooltip.add(heading("energy.label", class_124.field_1075));
        tooltip.add(value("energy.max", settings.baseMaxCharge));
        tooltip.add(value("energy.io", settings.baseMaxIo));
        tooltip.add(class_2561.method_43473());

        tooltip.add(heading("extras.label", class_124.field_1060));
        // Tier 1 shows only the "addons.0" line. Every other tier shows "addons.2" plus one
        // upgrade line, "upgrade.2" for tier 5 and "upgrade.1" otherwise, so tier 3 gets
        // "addons.2" and "upgrade.1".
        if (tier == 1) {
            tooltip.add(text("extras.addons.0"));
        } else {
            tooltip.add(text("extras.addons.2"));
            tooltip.add(text(tier == 5 ? "extras.upgrade.2" : "extras.upgrade.1"));
        }
        tooltip.add(value("turret_limit", settings.baseMaxTurrets));
        tooltip.add(class_2561.method_43473());

        // Tier 5 has two flavour keys. Any other tier uses "flavour.base.<tier>", so a tier
        // without a matching translation shows its raw key.
        if (tier == 5) {
            tooltip.add(flavour("flavour.base.5a"));
            tooltip.add(flavour("flavour.base.5b"));
        } else {
            tooltip.add(flavour("flavour.base." + tier));
        }
    }

    /**
     * Shared by every tooltip class here. The styled "shift" text is passed as an argument to the
     * "shift_detail" translation, so that translation decides where it appears in the sentence.
     */
    public static class_2561 shiftHint() {
        class_2561 shift = class_2561.method_43471(PREFIX + "shift")
                .method_27695(class_124.field_1054, class_124.field_1067);
        return class_2561.method_43469(PREFIX + "shift_detail", shift)
                .method_27692(class_124.field_1080);
    }

    private static class_5250 text(String key) {
        return class_2561.method_43471(PREFIX + key).method_27692(class_124.field_1080);
    }

    private static class_2561 heading(String key, class_124 color) {
        // Produces "--<translated label>--". The colour is applied to the outer component, so both
        // dash pairs and the label share it.
        return class_2561.method_43470("--")
                .method_10852(class_2561.method_43471(PREFIX + key))
                .method_27693("--")
                .method_27692(color);
    }

    /**
     * For example, baseMaxCharge 50000 renders as "<translated energy.max>: 50000", with the
     * number styled separately from the grey label.
     */
    private static class_2561 value(String key, int value) {
        return text(key)
                .method_27693(": ")
                .method_10852(class_2561.method_43470(String.valueOf(value)).method_27692(class_124.field_1068));
    }

    private static class_2561 flavour(String key) {
        return class_2561.method_43471(PREFIX + key).method_27692(class_124.field_1063);
    }
}
