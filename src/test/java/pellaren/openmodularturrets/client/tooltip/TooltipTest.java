/*
 * Reads the tooltip lines that the Fabric tooltip event adds for the mod's items, with and without
 * left shift held. Each line is read back as a string. In these tests a line reads as its
 * translation key, with arguments in brackets or inline. Expected numbers come from OMTConfig, so
 * the tests follow the live config rather than fixed values.
 */
package pellaren.openmodularturrets.client.tooltip;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import pellaren.openmodularturrets.config.BaseSetting;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.registry.ModItems;

class TooltipTest {
    /**
     * Prefix shared by every tooltip key checked below.
     */
    private static final String T = "tooltip.openmodularturrets.";

    @Test
    void withoutShiftTheirItemsGetOnlyTheHintAndOthersNothing() {
        // The hint is the shift_detail key with the shift key as its argument, shown in brackets.
        String hint = T + "shift_detail[" + T + "shift]";
        for (class_1935 item : List.of(ModItems.TURRET_BASE_TIER_THREE, ModItems.AMMO_BULLET, ModItems.UPGRADE_RANGE,
                ModItems.ADDON_RECYCLER, ModItems.LEVER, ModItems.GENERATOR)) {
            assertEquals(List.of(hint), lines(item, false), item.toString());
        }
        // The IO bus gets no lines at all, with or without shift.
        assertEquals(List.of(), lines(ModItems.IO_BUS, false));
    }

    @Test
    void withShiftEachGivesTheLinesOfItsOwnItem() {
        assertEquals(List.of(), lines(ModItems.IO_BUS, true));
        assertEquals(List.of(T + "generator"), lines(ModItems.GENERATOR, true));
        assertEquals(List.of(T + "lever_block"), lines(ModItems.LEVER, true));
        assertEquals(List.of("", T + "ammo.label", "", T + "ammo.bullet"), lines(ModItems.AMMO_BULLET, true));
        assertEquals(List.of("", T + "upgrade.label", "", T + "upgrade.turretinfo", T + "upgrade.stacks", "",
                T + "upgrade.acc.flavour.a", T + "upgrade.acc.flavour.b"), lines(ModItems.UPGRADE_ACCURACY, true));
        // The solar line embeds the configured generation, so the expected text is built from the
        // config.
        int solar = OMTConfig.get().miscellaneous.solarPanelAddonGen;
        assertEquals(List.of("", T + "addon.label", "", T + "addon.solar.a " + solar + " " + T + "addon.solar.b", "",
                T + "addon.solar.flavour"), lines(ModItems.ADDON_SOLAR_PANEL, true));

        BaseSetting one = OMTConfig.get().bases.tier(1);
        assertEquals(List.of(T + "turret_base.description", "", "--" + T + "energy.label--",
                T + "energy.max: " + one.baseMaxCharge, T + "energy.io: " + one.baseMaxIo, "",
                "--" + T + "extras.label--", T + "extras.addons.0", T + "turret_limit: " + one.baseMaxTurrets, "",
                T + "flavour.base.1"), lines(ModItems.TURRET_BASE_TIER_ONE, true));
        // Tier five's first seven lines follow tier one's layout (description, blank, energy
        // label, max, io, blank, extras label). subList(7) therefore keeps only the extras, turret
        // limit and flavour lines that differ.
        List<String> five = lines(ModItems.TURRET_BASE_TIER_FIVE, true);
        assertEquals(List.of(T + "extras.addons.2", T + "extras.upgrade.2",
                T + "turret_limit: " + OMTConfig.get().bases.tier(5).baseMaxTurrets, "", T + "flavour.base.5a",
                T + "flavour.base.5b"), five.subList(7, five.size()));
    }

    /**
     * Sets left shift through the client keyboard and fires the tooltip event with a null context
     * and type. It releases shift in finally, so a failing call never leaves shift held for later
     * tests.
     */
    private static List<String> lines(class_1935 item, boolean shift) {
        var keyboard = class_310.method_1551().field_1774;
        keyboard.method_1466(0L, GLFW.GLFW_KEY_LEFT_SHIFT, 0, shift ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE, 0);
        try {
            List<class_2561> lines = new ArrayList<>();
            ItemTooltipCallback.EVENT.invoker().getTooltip(new class_1799(item), null, null, lines);
            return lines.stream().map(class_2561::method_10851).toList();
        } finally {
            keyboard.method_1466(0L, GLFW.GLFW_KEY_LEFT_SHIFT, 0, GLFW.GLFW_RELEASE, 0);
        }
    }
}
