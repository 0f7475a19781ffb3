/*
 * Manages who may use a turret base. A name field with + adds a player, - removes the selected
 * one, and a second -/+ pair asks to move the selected player's access level down or up by one.
 * Each change is sent to the server as a packet carrying the base position, and nothing is changed
 * locally. The list is refilled from the client copy of the base's trust manager on init and on
 * every tick. The screen closes as soon as the player is no longer an admin of the base, and back
 * returns to the screen that opened it.
 */
package pellaren.openmodularturrets.client.screen;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7919;

import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.client.compat.ClientNetworkCompat;
import pellaren.openmodularturrets.client.compat.CompatScreen;
import pellaren.openmodularturrets.core.security.AccessLevel;
import pellaren.openmodularturrets.core.security.TrustedPlayer;
import pellaren.openmodularturrets.network.OMTPackets;
import pellaren.openmodularturrets.network.TrustPackets;
import pellaren.openmodularturrets.security.PlayerAdapter;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

/**
 * Trust management for a turret base: add a player by name, then raise or
 * lower the access level of the selected player.
 */
@Environment(EnvType.CLIENT)
public class TrustedPlayersScreen extends CompatScreen {

    private static final class_2960 TEXTURE = OMT.id("textures/gui/trusted_players.png");
    private static final int WIDTH = 256;
    private static final int HEIGHT = 256;

    private final class_2338 pos;
    @Nullable
    private final class_437 parent;

    private int left;
    private int top;
    private class_342 nameField;
    private TrustedPlayerList list;

    public TrustedPlayersScreen(class_2338 pos, @Nullable class_437 parent) {
        super(class_2561.method_43471("gui.openmodularturrets.trusted_players"));
        this.pos = pos;
        this.parent = parent;
    }

    /**
     * Builds the key from the level's serialized name; TrustedPlayerList also uses it for each
     * row's level text.
     */
    static class_2561 levelName(AccessLevel level) {
        return class_2561.method_43471("gui.openmodularturrets.access_level." + level.getSerializedName());
    }

    private Optional<TurretBaseBlockEntity> base() {
        if (field_22787 == null || field_22787.field_1687 == null) {
            return Optional.empty();
        }
        return field_22787.field_1687.method_8321(pos) instanceof TurretBaseBlockEntity base
                ? Optional.of(base) : Optional.empty();
    }

    private boolean isAdmin() {
        // False when there is no client, player or base at the position, or when the trust manager
        // does not report the player as admin.
        return field_22787 != null && field_22787.field_1724 != null && base()
                .map(base -> base.getTrustManager().isAdmin(PlayerAdapter.info(field_22787.field_1724)))
                .orElse(false);
    }

    @Override
    protected void method_25426() {
        left = (field_22789 - WIDTH) / 2;
        top = (field_22790 - HEIGHT) / 2;

        // Its 246 by 212 box starts 5 pixels in from the panel corner and ends above the labels at
        // top + 220 and the control row at top + 230.
        list = method_37063(new TrustedPlayerList(left + 5, top + 5, 246, 212));

        nameField = method_37063(new class_342(field_22793, left + 11, top + 231,
                100, 18, class_2561.method_43471("gui.openmodularturrets.add_trusted_player")));
        nameField.method_1880(TrustPackets.MAX_NAME_LENGTH);
        nameField.method_47400(tooltip("tp_text_field"));

        method_37063(class_4185.method_46430(class_2561.method_43470("+"), button -> addPlayer())
                .method_46434(left + 114, top + 230, 33, 20)
                .method_46436(tooltip("add_trusted_player"))
                .method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("-"), button -> removeSelected())
                .method_46434(left + 148, top + 230, 33, 20)
                .method_46436(tooltip("remove_trusted_player"))
                .method_46431());
        // This pair reuses the -/+ labels of the remove and add buttons; only their position and
        // tooltip tell them apart. The -1 or 1 is sent to the server unchanged.
        method_37063(class_4185.method_46430(class_2561.method_43470("-"), button -> changeSelected(-1))
                .method_46434(left + 185, top + 230, 23, 20)
                .method_46436(tooltip("tp_decrease_access"))
                .method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("+"), button -> changeSelected(1))
                .method_46434(left + 226, top + 230, 23, 20)
                .method_46436(tooltip("tp_increase_access"))
                .method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43471("gui.openmodularturrets.back"),
                        button -> back())
                .method_46434(left + 261, top + 10, 80, 20)
                .method_46431());

        // Fills the list at once, so the first frame does not show it empty before the first tick.
        refreshList();
    }

    private static class_7919 tooltip(String key) {
        return class_7919.method_47407(class_2561.method_43471("tooltip.openmodularturrets." + key));
    }

    private void refreshList() {
        base().ifPresent(base -> list.setEntries(base.getTrustManager().getTrustedPlayers()));
    }

    /**
     * Hands parent over as it is, including when it is null.
     */
    private void back() {
        if (field_22787 != null) {
            field_22787.method_1507(parent);
        }
    }

    private void addPlayer() {
        // Trimmed, so surrounding spaces are not sent; a blank name sends nothing and leaves the
        // field as typed.
        String name = nameField.method_1882().trim();
        if (name.isEmpty()) return;
        ClientNetworkCompat.sendToServer(OMTPackets.ADD_TRUSTED_PLAYER, new TrustPackets.Add(pos, name));
        // Cleared right after sending, regardless of how the server answers.
        nameField.method_1852("");
    }

    private void removeSelected() {
        // Does nothing without a selection; the player is identified to the server by UUID, not by
        // name.
        list.getSelected().ifPresent(entry -> ClientNetworkCompat.sendToServer(
                OMTPackets.REMOVE_TRUSTED_PLAYER, new TrustPackets.Remove(pos, entry.getUuid())));
    }

    private void changeSelected(int delta) {
        list.getSelected().ifPresent(entry -> ClientNetworkCompat.sendToServer(
                OMTPackets.CHANGE_ACCESS_LEVEL, new TrustPackets.ChangeAccess(pos, entry.getUuid(), delta)));
    }

    @Override
    public void method_25393() {
        super.method_25393();
        // Checked on every tick, so losing admin rights, or the base disappearing, closes the
        // screen immediately.
        if (!isAdmin()) {
            method_25419();
            return;
        }
        // Refreshing every tick picks up changes once the client copy holds them; setEntries keeps
        // the selection while that player is still listed.
        refreshList();
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Enter in the name field adds the player.
        if (nameField.method_25370() && (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER)) {
            addPlayer();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    protected boolean onScroll(double mouseX, double mouseY, double delta) {
        // Every wheel event on the screen is offered to the list, which ignores those outside its
        // box.
        return list.scroll(mouseX, mouseY, delta);
    }

    @Override
    protected void renderPanel(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25302(TEXTURE, left, top, 0, 0, WIDTH, HEIGHT);
        context.method_51439(field_22793,
                class_2561.method_43471("gui.openmodularturrets.add_trusted_player").method_27693(":"),
                left + 10, top + 220, 0, false);
        context.method_51439(field_22793, class_2561.method_43471("gui.openmodularturrets.permissions"),
                left + 186, top + 220, 0, false);
    }

    @Override
    protected void renderForeground(class_332 context, int mouseX, int mouseY, float delta) {
        // Hovering the permissions label explains the selected level.
        int labelX = left + 186;
        // The hover box starts at top + 218, 2 pixels above the label text at top + 220. It is 11
        // high and as wide as the rendered label.
        int labelY = top + 218;
        int labelWidth = field_22793.method_27525(class_2561.method_43471("gui.openmodularturrets.permissions"));
        boolean overLabel = mouseX >= labelX && mouseX < labelX + labelWidth
                && mouseY >= labelY && mouseY < labelY + 11;
        if (!overLabel) return;

        // With a player selected, the tooltip explains that player's level; otherwise it shows the
        // general access-level hint.
        class_2561 text = list.getSelected()
                .map(entry -> class_2561.method_43471("tooltip.openmodularturrets." + describe(entry)))
                .orElse(class_2561.method_43471("tooltip.openmodularturrets.info_access_level"));
        context.method_51438(field_22793, text.method_27661().method_27692(class_124.field_1068), mouseX, mouseY);
    }

    private static String describe(TrustedPlayer entry) {
        // Maps each of the four levels to its tooltip key suffix. The switch has no default, so
        // adding an AccessLevel constant stops this from compiling until the new constant gets a
        // key.
        return switch (entry.getAccessLevel()) {
            case NONE -> "tp_none";
            case OPEN_GUI -> "tp_can_open_gui";
            case CHANGE_SETTINGS -> "tp_can_change_settings";
            case ADMIN -> "tp_can_administer";
        };
    }
}
