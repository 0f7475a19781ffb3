/*
 * Builds the container screen for a turret base: a tier-chosen background, an energy gauge,
 * labels, a side info panel, hover tooltips and buttons that either send packets or open the
 * configure screen. The block entity is looked up again from the client world by the menu's
 * position on each use, and every read tolerates its absence. The access level is stored when the
 * buttons are built and compared again each tick. If it differs, the widgets are rebuilt;
 * otherwise the target label is refreshed. Energy, tier and position come from the menu, while
 * range, mode, kills and trust come from the looked-up block entity.
 */
package pellaren.openmodularturrets.client.screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_7919;

import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.client.compat.ClientCompat;
import pellaren.openmodularturrets.client.compat.ClientNetworkCompat;
import pellaren.openmodularturrets.core.base.TargetingSettings;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.security.AccessLevel;
import pellaren.openmodularturrets.core.security.PlayerIdentity;
import pellaren.openmodularturrets.core.security.TrustedPlayer;
import pellaren.openmodularturrets.menu.TurretBaseMenu;
import pellaren.openmodularturrets.network.BasePackets;
import pellaren.openmodularturrets.network.OMTPackets;
import pellaren.openmodularturrets.security.PlayerAdapter;

/**
 * The turret-base management screen: tier-specific texture, access-gated
 * buttons, an energy gauge and an info panel.
 *
 * <p>The button set is derived from the trust access level the client holds on
 * this base: if the access changes while the screen is open the widget tree is
 * rebuilt, and the target button's label is refreshed in place every tick.
 * The buttons only send actions to the server.
 */
@Environment(EnvType.CLIENT)
public class TurretBaseScreen extends class_465<TurretBaseMenu> {

    /**
     * Indexed by tier minus one, so the menu's tier must be 1 to 5; tier 3 selects
     * turret_base_tier_three.png.
     */
    private static final String[] TIER_NAMES = {"one", "two", "three", "four", "five"};
    /**
     * Texture u offsets of three fill strips; one is picked at random on every background draw, so
     * the gauge alternates between them from frame to frame.
     */
    private static final int[] ENERGY_FILL_U = {196, 215, 234};

    private final class_2960 texture;
    private final Random random = new Random();
    /**
     * The access level the current buttons were built for. Empty means no base, no client player
     * or no level, and then no buttons are added here.
     */
    private Optional<AccessLevel> shownAccess = Optional.empty();
    /**
     * Null unless the player has settings access, which makes the tick skip the label refresh.
     */
    private class_4185 targetButton;

    public TurretBaseScreen(TurretBaseMenu menu, class_1661 playerInventory,
                            class_2561 title) {
        super(menu, playerInventory, title);
        this.texture = OMT.id("textures/gui/turret_base_tier_"
                + TIER_NAMES[menu.getTier() - 1] + ".png");
        // Puts the inventory label 94 pixels above the bottom edge, using the same height that the
        // background blit draws.
        this.field_25270 = this.field_2779 - 94;
    }

    /**
     * Returns empty when the client or its world is missing or when the block entity at the menu's
     * position is not a turret base.
     */
    private Optional<TurretBaseBlockEntity> base() {
        if (this.field_22787 == null || this.field_22787.field_1687 == null) {
            return Optional.empty();
        }
        return this.field_22787.field_1687.method_8321(this.field_2797.getPos())
                instanceof TurretBaseBlockEntity base ? Optional.of(base) : Optional.empty();
    }

    /**
     * Empty when there is no player or base, or when the trust manager gives this player no level.
     * Optional equality lets the tick compare two results directly.
     */
    private Optional<AccessLevel> access() {
        if (this.field_22787 == null || this.field_22787.field_1724 == null) {
            return Optional.empty();
        }
        return base().flatMap(base -> base.getTrustManager()
                .getAccessLevel(PlayerAdapter.info(this.field_22787.field_1724)));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Stored before the buttons are built, so the tick compares against exactly the level
        // these buttons reflect.
        this.shownAccess = access();
        int x = this.field_2776;
        int y = this.field_2800;
        // A missing level maps to false, so a player without trust gets none of the buttons below.
        // The two checks are made independently, and each group appears only if its own isAtLeast
        // test passes.
        boolean admin = shownAccess.map(level -> level.isAtLeast(AccessLevel.ADMIN)).orElse(false);
        boolean canChangeSettings = shownAccess.map(level -> level.isAtLeast(AccessLevel.CHANGE_SETTINGS))
                .orElse(false);
        // Cleared on every rebuild so that a lost settings level leaves no stale button for the
        // tick to relabel.
        this.targetButton = null;
        if (admin) {
            method_37063(button(ScreenTexts.gui("mode"), x + 180, y, "toggle_mode",
                    () -> sendAction(BasePackets.Action.TOGGLE_MODE)));
            method_37063(button(ScreenTexts.gui("drop_base"), x + 180, y + 75, null, this::dropBase));
            method_37063(button(ScreenTexts.gui("drop_turrets"), x + 180, y + 100, null,
                    () -> sendAction(BasePackets.Action.DROP_TURRETS)));
        }
        if (canChangeSettings) {
            // The new range is computed on the client from the base's current range and sent as an
            // absolute value.
            method_37063(class_4185.method_46430(class_2561.method_43470("+"), b -> changeRange(1))
                    .method_46434(x + 120, y + 15, 20, 20).method_46436(tooltip("plus_range")).method_46431());
            method_37063(class_4185.method_46430(class_2561.method_43470("-"), b -> changeRange(-1))
                    .method_46434(x + 120, y + 50, 20, 20).method_46436(tooltip("minus_range")).method_46431());
            method_37063(button(ScreenTexts.gui("configure"), x + 180, y + 25, "configure_base",
                    this::openConfigure));
            // Kept so the tick can refresh its label.
            this.targetButton = method_37063(button(targetLabel(), x + 180, y + 50,
                    "multi_targeting", () -> sendAction(BasePackets.Action.TOGGLE_MULTI_TARGETING)));
        }
    }

    private class_4185 button(class_2561 label, int x, int y, String tooltipKey,
                              Runnable action) {
        // Every helper button is 80 by 20; a null tooltip key leaves it without a tooltip, as the
        // drop buttons are.
        class_4185.class_7840 builder = class_4185.method_46430(label, b -> action.run())
                .method_46434(x, y, 80, 20);
        if (tooltipKey != null) {
            builder.method_46436(tooltip(tooltipKey));
        }
        return builder.method_46431();
    }

    private static class_7919 tooltip(String key) {
        // For example, "plus_range" becomes tooltip.openmodularturrets.plus_range.
        return class_7919.method_47407(class_2561.method_43471("tooltip.openmodularturrets." + key));
    }

    private class_2561 targetLabel() {
        // Falls back to the single label when the base cannot be found.
        boolean multi = base().map(base -> base.getLogic().isMultiTargeting()).orElse(false);
        return ScreenTexts.labelled("target", ScreenTexts.gui(multi ? "multi" : "single"));
    }

    private void sendAction(BasePackets.Action action) {
        // Carries only the base position and the action; what the action does is decided by the
        // receiver.
        ClientNetworkCompat.sendToServer(OMTPackets.BASE_ACTION,
                new BasePackets.SimpleAction(this.field_2797.getPos(), action));
    }

    private void dropBase() {
        // Closing first means this screen does not tick or render again against a base whose drop
        // has just been requested.
        method_25419();
        sendAction(BasePackets.Action.DROP_BASE);
    }

    private void changeRange(int delta) {
        // Example: at range 5 the plus button sends SetRange with 6. Nothing is sent when the base
        // cannot be found.
        base().ifPresent(base -> ClientNetworkCompat.sendToServer(OMTPackets.SET_RANGE,
                new BasePackets.SetRange(this.field_2797.getPos(),
                        base.getLogic().getTargetingSettings().getRange() + delta)));
    }

    private void openConfigure() {
        if (this.field_22787 == null || this.field_22787.field_1724 == null) {
            return;
        }
        // Closes the container on the player before switching screens; the configure screen is
        // given only the base position.
        this.field_22787.field_1724.method_7346();
        this.field_22787.method_1507(new ConfigureScreen(this.field_2797.getPos()));
    }

    @Override
    protected void method_37432() {
        super.method_37432();
        // Because whole Optionals are compared, gaining or losing any level, including the base
        // disappearing, triggers a rebuild.
        if (!access().equals(shownAccess)) {
            method_41843(); // access changed: rebuild buttons in place
        } else if (this.targetButton != null) {
            this.targetButton.method_25355(targetLabel()); // keep the target label current
        }
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Draw order: background, then the superclass pass, then the info panel, method_2380, and
        // the area tooltips last, so they sit on top.
        ClientCompat.renderContainerBackground(this, guiGraphics, mouseX, mouseY, partialTick);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        renderInfoPanel(guiGraphics);
        this.method_2380(guiGraphics, mouseX, mouseY);
        renderAreaTooltips(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void method_2389(class_332 guiGraphics, float partialTick, int mouseX, int mouseY) {
        guiGraphics.method_25302(this.texture, this.field_2776, this.field_2800, 0, 0,
                this.field_2792, this.field_2779);
        long capacity = this.field_2797.getCapacity();
        // Scales energy to 0..51 pixels using long arithmetic, and a zero capacity divides by one.
        // Example: 3000 of 10000 gives 3000*51/10000 = 15.
        int filled = (int) (this.field_2797.getEnergy() * 51L / (capacity == 0 ? 1 : capacity));
        // Empty gauge frame, 14 by 51, taken from u 178, v 17.
        guiGraphics.method_25302(this.texture, this.field_2776 + 153, this.field_2800 + 17,
                178, 17, 14, 51);
        int u = ENERGY_FILL_U[this.random.nextInt(ENERGY_FILL_U.length)];
        // The fill grows upward from the gauge bottom at 17+51, and v 68-filled takes the matching
        // bottom slice of the strip. Example: filled 15 draws at y+53 from v 53.
        guiGraphics.method_25302(this.texture, this.field_2776 + 153,
                this.field_2800 + 17 + 51 - filled, u, 68 - filled, 14, filled);
    }

    @Override
    protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
        // The addon and upgrade labels exist only from tier 2, matching the tier checks on their
        // tooltip areas.
        if (this.field_2797.getTier() > 1) {
            guiGraphics.method_51439(this.field_22793, ScreenTexts.gui("addons"), 71, 6, 0, false);
            guiGraphics.method_51439(this.field_22793, ScreenTexts.gui("upgrades"), 71, 39, 0, false);
        }
        guiGraphics.method_51439(this.field_22793, ScreenTexts.gui("ammo"), 8, 6, 0, false);
        guiGraphics.method_51439(this.field_22793, ScreenTexts.gui("inventory"), 8, this.field_25270, 0, false);
        guiGraphics.method_51439(this.field_22793, ScreenTexts.gui("range"), 116, 6, 0, false);
        base().ifPresent(base -> {
            TargetingSettings targeting = base.getLogic().getTargetingSettings();
            String range = String.valueOf(targeting.getRange());
            // Drawn in 0xFF3232 when the range equals the maximum, otherwise in 0x9C40.
            int color = targeting.getRange() == targeting.getMaxRange() ? 0xFF3232 : 0x9C40;
            // A one-digit range moves 3 pixels right so that it sits over the same spot as two
            // digits.
            guiGraphics.method_51433(this.field_22793, range,
                    range.length() == 1 ? 127 : 124, 39, color, true);
        });
    }

    /**
     * Lines are drawn left of the container, 128 pixels plus a 12 pixel gap, starting 29 pixels
     * below its top.
     */
    private void renderInfoPanel(class_332 guiGraphics) {
        Optional<TurretBaseBlockEntity> found = base();
        if (found.isEmpty()) {
            return;
        }
        TurretBaseLogic logic = found.get().getLogic();
        TargetingSettings targeting = logic.getTargetingSettings();
        PlayerIdentity owner = found.get().getOwner();
        List<class_2561> lines = new ArrayList<>();
        // Shows ? when the base has no recorded owner.
        lines.add(ScreenTexts.gui("owner").method_27693(": ").method_27692(class_124.field_1065)
                .method_10852(class_2561.method_43470(owner == null ? "?" : owner.name())
                        .method_27692(class_124.field_1068)));
        lines.add(ScreenTexts.gui("mode").method_27693(": ").method_27692(class_124.field_1065)
                .method_10852(class_2561.method_43471(logic.getMode().getTranslationKey())
                        .method_27692(class_124.field_1068)));
        lines.add(ScreenTexts.gui("active").method_27693(": ").method_27692(class_124.field_1065)
                .method_10852(ScreenTexts.yesNo(logic.isActive())));
        // Empty lines split the panel into groups: status, kills, trust and targeting.
        lines.add(class_2561.method_43473());
        lines.add(ScreenTexts.gui("kills").method_27693(": " + logic.getKills())
                .method_27692(class_124.field_1065));
        lines.add(ScreenTexts.gui("player_kills").method_27693(": " + logic.getPlayerKills())
                .method_27692(class_124.field_1065));
        lines.add(class_2561.method_43473());
        List<TrustedPlayer> trusted = found.get().getTrustManager().getTrustedPlayers();
        // With no trusted players the heading reads no; otherwise each trusted name gets its own
        // line under it.
        if (trusted.isEmpty()) {
            lines.add(ScreenTexts.gui("trusted_players").method_27693(": ")
                    .method_27692(class_124.field_1064)
                    .method_10852(ScreenTexts.yesNo(false)));
        } else {
            lines.add(ScreenTexts.gui("trusted_players").method_27693(":")
                    .method_27692(class_124.field_1064));
            for (TrustedPlayer player : trusted) {
                lines.add(class_2561.method_43470(player.getName()).method_27692(class_124.field_1075));
            }
        }
        lines.add(class_2561.method_43473());
        // Mirrors the base's targeting flags; the neutrals line reads isTargetPassive.
        lines.add(ScreenTexts.gui("attack_mobs").method_27693(": ").method_27692(class_124.field_1080)
                .method_10852(ScreenTexts.yesNo(targeting.isTargetMobs())));
        lines.add(ScreenTexts.gui("attack_neutrals").method_27693(": ").method_27692(class_124.field_1080)
                .method_10852(ScreenTexts.yesNo(targeting.isTargetPassive())));
        lines.add(ScreenTexts.gui("attack_players").method_27693(": ").method_27692(class_124.field_1080)
                .method_10852(ScreenTexts.yesNo(targeting.isTargetPlayers())));
        guiGraphics.method_51434(this.field_22793, lines, this.field_2776 - 128 - 12, this.field_2800 + 17 + 12);
    }

    /**
     * Hit areas are in container-relative pixels with exclusive bounds; the first match wins, and
     * the energy area matches the 14x51 gauge drawn at 153,17, its first column and row included.
     */
    private void renderAreaTooltips(class_332 guiGraphics, int mouseX, int mouseY) {
        int x = mouseX - this.field_2776;
        int y = mouseY - this.field_2800;
        class_2561 tooltip = null;
        if (x >= 153 && x < 167 && y >= 17 && y < 68) {
            tooltip = class_2561.method_43470(this.field_2797.getEnergy() + "/"
                    + this.field_2797.getCapacity() + " RF");
        } else if (this.field_2797.getTier() > 1 && x > 71 && x < 111 && y > 6 && y < 20) {
            // Like the other slot areas, these bounds are strict on both sides, so x runs from 72
            // to 110.
            tooltip = class_2561.method_43471("tooltip.openmodularturrets.addon_slot");
        } else if (this.field_2797.getTier() > 1 && x > 71 && x < 111 && y > 39 && y < 53) {
            tooltip = class_2561.method_43471("tooltip.openmodularturrets.upgrade_slot");
        } else if (x > 10 && x < 48 && y > 6 && y < 20) {
            tooltip = class_2561.method_43471("tooltip.openmodularturrets.ammo_slot");
        } else if (x > 123 && x < 134 && y > 35 && y < 48) {
            // Covers the range number drawn at 124 or 127, 39, with x from 124 to 133 and y from
            // 36 to 47.
            tooltip = class_2561.method_43471("tooltip.openmodularturrets.base_max_range");
        }
        // Nothing is drawn when the pointer is over none of the areas.
        if (tooltip != null) {
            guiGraphics.method_51438(this.field_22793, tooltip, mouseX, mouseY);
        }
    }
}
