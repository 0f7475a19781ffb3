/*
 * Shows three yes/no targeting toggles for the turret base at one position, plus a back button
 * and, for admins, a button to the trusted-players screen. Each tick it re-reads the player's
 * access level. A missing level or one below CHANGE_SETTINGS closes the screen, and a changed
 * level rebuilds the widgets. Otherwise the toggle labels are refreshed from the client copy of
 * the base's TargetingSettings. A toggle click sends the negation of the client's current value to
 * the server and changes nothing locally. The label then follows whatever the client copy holds on
 * later ticks.
 */
package pellaren.openmodularturrets.client.screen;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_7919;

import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.client.compat.ClientNetworkCompat;
import pellaren.openmodularturrets.client.compat.CompatScreen;
import pellaren.openmodularturrets.core.base.TargetingSettings;
import pellaren.openmodularturrets.core.security.AccessLevel;
import pellaren.openmodularturrets.network.BasePackets;
import pellaren.openmodularturrets.network.OMTPackets;
import pellaren.openmodularturrets.security.PlayerAdapter;

/**
 * Targeting configuration for a turret base, reached from its menu.
 *
 * <p>The toggles are sent to the server, which owns the
 * {@link TargetingSettings} of the base.
 */
@Environment(EnvType.CLIENT)
public class ConfigureScreen extends CompatScreen {

    private static final class_2960 TEXTURE = OMT.id("textures/gui/configure.png");
    private static final int WIDTH = 176;
    private static final int HEIGHT = 205;

    private final class_2338 pos;
    private int left;
    private int top;

    /**
     * Access level captured at the last init. isAdmin and the tick-time comparison use this
     * snapshot rather than the live value, so the admin heading matches the widgets that were
     * actually built.
     */
    private Optional<AccessLevel> shownAccess = Optional.empty();

    private class_4185 mobsButton;
    private class_4185 neutralsButton;
    private class_4185 playersButton;

    public ConfigureScreen(class_2338 pos) {
        super(ScreenTexts.gui("configure"));
        this.pos = pos;
    }

    /**
     * Looks the position up in the client world on every call instead of holding the block entity,
     * so a removed or replaced base gives empty.
     */
    private Optional<TurretBaseBlockEntity> base() {
        if (field_22787 == null || field_22787.field_1687 == null) {
            return Optional.empty();
        }
        return field_22787.field_1687.method_8321(pos) instanceof TurretBaseBlockEntity base
                ? Optional.of(base) : Optional.empty();
    }

    /**
     * Empty when there is no client player or world, when no base is at the position, or when the
     * trust manager has no level for the player.
     */
    private Optional<AccessLevel> access() {
        if (field_22787 == null || field_22787.field_1724 == null) {
            return Optional.empty();
        }
        return base().flatMap(base -> base.getTrustManager()
                .getAccessLevel(PlayerAdapter.info(field_22787.field_1724)));
    }

    private boolean isAdmin() {
        return shownAccess.map(level -> level.isAtLeast(AccessLevel.ADMIN)).orElse(false);
    }

    @Override
    protected void method_25426() {
        // Centres the 176 by 205 panel; for example, a 400 by 300 screen gives left (400 - 176) /
        // 2 = 112 and top (300 - 205) / 2 = 47.
        left = (field_22789 - WIDTH) / 2;
        top = (field_22790 - HEIGHT) / 2;
        // Must be set before the buttons are added, because isAdmin below reads it to decide
        // whether to add the trusted-players button.
        shownAccess = access();

        // The toggles start with empty text; updateLabels at the end of init fills them, so it
        // must run after all three fields are assigned.
        mobsButton = method_37063(toggle(left + 10, top + 20, "target_mobs",
                BasePackets.TargetCategory.MOBS));
        neutralsButton = method_37063(toggle(left + 10, top + 40, "target_neutrals",
                BasePackets.TargetCategory.NEUTRALS));
        playersButton = method_37063(toggle(left + 10, top + 60, "target_players",
                BasePackets.TargetCategory.PLAYERS));

        if (isAdmin()) {
            method_37063(class_4185.method_46430(ScreenTexts.gui("trusted_players"),
                            button -> openTrustedPlayers())
                    .method_46434(left + 10, top + 95, 155, 20)
                    .method_46436(class_7919.method_47407(class_2561.method_43471("tooltip.openmodularturrets.trusted_player_gui")))
                    .method_46431());
        }

        // Placed at left + 185, outside the right edge of the 176-wide panel.
        method_37063(class_4185.method_46430(ScreenTexts.gui("back"), button -> back())
                .method_46434(left + 185, top + 20, 80, 20)
                .method_46431());

        updateLabels();
    }

    private class_4185 toggle(int x, int y, String tooltipKey, BasePackets.TargetCategory category) {
        return class_4185.method_46430(class_2561.method_43473(), button -> toggleTargeting(category))
                .method_46434(x, y, 155, 20)
                .method_46436(class_7919.method_47407(class_2561.method_43471("tooltip.openmodularturrets." + tooltipKey)))
                .method_46431();
    }

    /**
     * Reads the current value from the client copy of the base and requests its negation; if no
     * base is found, nothing is sent.
     */
    private void toggleTargeting(BasePackets.TargetCategory category) {
        base().ifPresent(base -> {
            TargetingSettings targeting = base.getLogic().getTargetingSettings();
            boolean current = switch (category) {
                case MOBS -> targeting.isTargetMobs();
                case NEUTRALS -> targeting.isTargetPassive();
                case PLAYERS -> targeting.isTargetPlayers();
            };
            ClientNetworkCompat.sendToServer(OMTPackets.SET_TARGETING,
                    new BasePackets.SetTargeting(pos, category, !current));
        });
    }

    private void openTrustedPlayers() {
        if (field_22787 != null) {
            field_22787.method_1507(new TrustedPlayersScreen(pos, this));
        }
    }

    /**
     * Does not switch screens itself; it asks the server to perform OPEN_MENU for this base
     * position.
     */
    private void back() {
        ClientNetworkCompat.sendToServer(OMTPackets.BASE_ACTION,
                new BasePackets.SimpleAction(pos, BasePackets.Action.OPEN_MENU));
    }

    private void updateLabels() {
        base().ifPresent(base -> {
            TargetingSettings targeting = base.getLogic().getTargetingSettings();
            mobsButton.method_25355(ScreenTexts.labelled("attack_mobs",
                    ScreenTexts.yesNo(targeting.isTargetMobs())));
            neutralsButton.method_25355(ScreenTexts.labelled("attack_neutrals",
                    ScreenTexts.yesNo(targeting.isTargetPassive())));
            playersButton.method_25355(ScreenTexts.labelled("attack_players",
                    ScreenTexts.yesNo(targeting.isTargetPlayers())));
        });
    }

    @Override
    public void method_25393() {
        super.method_25393();
        Optional<AccessLevel> access = access();
        // An empty level or any level below CHANGE_SETTINGS closes the screen. back is sent only
        // when a level exists, so a vanished base or player just closes the screen.
        if (access.map(level -> !level.isAtLeast(AccessLevel.CHANGE_SETTINGS)).orElse(true)) {
            method_25419();
            if (access.isPresent()) back();
            return;
        }
        if (!access.equals(shownAccess)) {
            // The trusted-players button is added conditionally on admin,
            // so a change of rights has to rebuild the widgets.
            method_41843();
        }
        updateLabels();
    }

    @Override
    protected void renderPanel(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25302(TEXTURE, left, top, 0, 0, WIDTH, HEIGHT);
        context.method_51439(field_22793, ScreenTexts.gui("targeting_options").method_27693(":"),
                left + 10, top + 9, 0, false);
        // Uses the snapshot, so this heading appears exactly when the trusted-players button was
        // built.
        if (isAdmin()) {
            context.method_51439(field_22793, ScreenTexts.gui("trusted_players").method_27693(":"),
                    left + 10, top + 84, 0, false);
        }
    }
}
