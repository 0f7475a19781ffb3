/*
 * Builds Shift-gated tooltips for upgrade and addon items, with text chosen by the item's upgrade
 * or addon enum value. append filters the stack, adds the Shift hint or a coloured label, then
 * hands off to appendUpgrade or appendAddon. These add translated lines through three helpers that
 * share one key prefix. Two addon cases put numbers from OMTConfig into their text.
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
import net.minecraft.class_5250;

import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.item.AddonItem;
import pellaren.openmodularturrets.item.UpgradeItem;

/**
 * Shift-hover tooltips for upgrade/addon items, driven by their enum types.
 */
@Environment(EnvType.CLIENT)
public final class ModuleTooltip {
    /**
     * Every key passed to the helpers below is relative to this prefix.
     */
    private static final String PREFIX = "tooltip.openmodularturrets.";

    private ModuleTooltip() {
    }

    public static void append(class_1799 stack, class_1836 flag, List<class_2561> tooltip) {
        // These two checks decide whether the stack gets any lines at all; other items return
        // before the Shift check, so they get no hint either.
        boolean upgrade = stack.method_7909() instanceof UpgradeItem;
        boolean addon = stack.method_7909() instanceof AddonItem;
        if (!upgrade && !addon) {
            return;
        }

        if (!class_437.method_25442()) {
            tooltip.add(TurretBaseTooltip.shiftHint());
            return;
        }

        tooltip.add(class_2561.method_43473());

        // The upgrade test comes first, so a stack whose item matched both types would get only
        // upgrade text.
        if (stack.method_7909() instanceof UpgradeItem upgradeItem) {
            tooltip.add(translated("upgrade.label").method_27692(class_124.field_1078));
            tooltip.add(class_2561.method_43473());
            appendUpgrade(upgradeItem, tooltip);
        } else if (stack.method_7909() instanceof AddonItem addonItem) {
            tooltip.add(translated("addon.label").method_27692(class_124.field_1061));
            tooltip.add(class_2561.method_43473());
            appendAddon(addonItem, tooltip);
        }
    }

    /**
     * ACCURACY, EFFICIENCY, FIRE_RATE and RANGE share the effects-and-stacking block and differ
     * only in flavour lines. SCATTERSHOT writes its own layout. Any other value adds nothing after
     * the label.
     */
    private static void appendUpgrade(UpgradeItem item, List<class_2561> tooltip) {
        switch (item.getUpgradeType()) {
            case ACCURACY -> {
                effectsAndStacking(tooltip);
                tooltip.add(flavour("upgrade.acc.flavour.a"));
                tooltip.add(flavour("upgrade.acc.flavour.b"));
            }
            case EFFICIENCY -> {
                effectsAndStacking(tooltip);
                tooltip.add(flavour("upgrade.eff.flavour"));
            }
            case FIRE_RATE -> {
                effectsAndStacking(tooltip);
                tooltip.add(flavour("upgrade.rof.flavour"));
            }
            case RANGE -> {
                effectsAndStacking(tooltip);
                tooltip.add(flavour("upgrade.range.flavour"));
            }
            // SCATTERSHOT reuses the "upgrade.stacks" line but puts blank lines around it instead
            // of the "turretinfo" line.
            case SCATTERSHOT -> {
                tooltip.add(text("upgrade.scatter.a"));
                tooltip.add(text("upgrade.scatter.b"));
                tooltip.add(class_2561.method_43473());
                tooltip.add(text("upgrade.stacks"));
                tooltip.add(class_2561.method_43473());
                tooltip.add(flavour("upgrade.scatter.flavour"));
            }
            default -> {
                // nothing extra
            }
        }
    }

    /**
     * Adds the two common upgrade lines plus a trailing blank line, which separates them from the
     * flavour text that follows.
     */
    private static void effectsAndStacking(List<class_2561> tooltip) {
        tooltip.add(text("upgrade.turretinfo"));
        tooltip.add(text("upgrade.stacks"));
        tooltip.add(class_2561.method_43473());
    }

    private static void appendAddon(AddonItem item, List<class_2561> tooltip) {
        switch (item.getAddonType()) {
            case CONCEALER -> {
                tooltip.add(text("addon.concealer.1"));
                tooltip.add(class_2561.method_43473());
                tooltip.add(flavour("addon.concealer.flavour"));
            }
            // DAMAGE_AMP borrows the upgrade "turretinfo" key, so both item kinds show the same
            // line for it.
            case DAMAGE_AMP -> {
                tooltip.add(text("upgrade.turretinfo"));
                tooltip.add(text("addon.amp.a.label"));
                tooltip.add(text("addon.amp.b.label"));
                tooltip.add(class_2561.method_43473());
                tooltip.add(flavour("addon.amp.flavour"));
            }
            case RECYCLER -> {
                tooltip.add(text("addon.recycler.1"));
                tooltip.add(text("addon.recycler.2"));
                tooltip.add(class_2561.method_43473());
                tooltip.add(flavour("addon.recycler.flavour"));
            }
            case REDSTONE_REACTOR -> {
                // The value is read from the config each time the tooltip is built. If it is 5,
                // the line reads "<addon.redstone.a> 5 <addon.redstone.b>", with spaces added
                // around the number.
                int generation = OMTConfig.get().miscellaneous.redstoneReactorAddonGen;
                // The number is plain appended text, so it takes the grey styling set by text() on
                // the parent line. The second translated part is added without its own formatting.
                tooltip.add(text("addon.redstone.a")
                        .method_27693(" " + generation + " ")
                        .method_10852(translated("addon.redstone.b")));
                tooltip.add(text("addon.redstone.c"));
                tooltip.add(class_2561.method_43473());
                tooltip.add(flavour("addon.redstone.flavour"));
            }
            case SOLAR_PANEL -> {
                int generation = OMTConfig.get().miscellaneous.solarPanelAddonGen;
                tooltip.add(text("addon.solar.a")
                        .method_27693(" " + generation + " ")
                        .method_10852(translated("addon.solar.b")));
                tooltip.add(class_2561.method_43473());
                tooltip.add(flavour("addon.solar.flavour"));
            }
            case FAKE_DROPS -> {
                tooltip.add(text("addon.fakedrops.a"));
                tooltip.add(text("addon.fakedrops.b"));
                tooltip.add(text("addon.fakedrops.c"));
                tooltip.add(text("addon.fakedrops.d"));
                tooltip.add(class_2561.method_43473());
                tooltip.add(flavour("addon.fakedrops.flavour"));
            }
            default -> {
                // no extra text for unknown addon types
            }
        }
    }

    /**
     * Returns a mutable component so callers can append to it or format it. text() and flavour()
     * build on this.
     */
    private static class_5250 translated(String key) {
        return class_2561.method_43471(PREFIX + key);
    }

    /**
     * Grey-styled body text. It returns class_5250 so the redstone and solar lines can append to
     * it.
     */
    private static class_5250 text(String key) {
        return translated(key).method_27692(class_124.field_1080);
    }

    /**
     * Flavour lines use a different formatting from body text and return the read-only type
     * because nothing is appended to them.
     */
    private static class_2561 flavour(String key) {
        return translated(key).method_27692(class_124.field_1063);
    }
}
