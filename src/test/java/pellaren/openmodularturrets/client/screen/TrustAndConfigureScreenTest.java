/*
 * Drives the configure, trusted-players and access-loss screen flows through the real client, each
 * test building a base at pos and pressing buttons by their label keys. Assertions read the
 * server-side base and its TrustManager directly. Most checks come after game.tick and a client
 * update, the point at which the client's screens have seen server changes. Tests share the
 * ScreenFixture game, which leaves after each one.
 */
package pellaren.openmodularturrets.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.core.security.AccessLevel;
import pellaren.openmodularturrets.core.security.TrustManager;
import pellaren.openmodularturrets.security.PlayerAdapter;

class TrustAndConfigureScreenTest extends ScreenFixture {
    @Test
    void configureTogglesChangeTargetingAndBackReopensTheBaseMenu() {
        class_3222 alex = joinWithClient("Alex");
        TurretBaseBlockEntity base = game.base(alex, pos);
        // An empty-hand use on the base's north face opens the base menu, where the configure
        // button leads on.
        game.use(alex, class_1799.field_8037, pos, class_2350.field_11043);
        press("gui.openmodularturrets.configure", 0);
        assertInstanceOf(ConfigureScreen.class, client.field_1755);
        client.method_1523(false);

        // A toggle's label shows its current value, so pressing "attack_mobs: yes" turns mob
        // targeting off. The neutrals toggle drives the passive flag.
        press("gui.openmodularturrets.attack_mobs: gui.openmodularturrets.yes", 0);
        press("gui.openmodularturrets.attack_neutrals: gui.openmodularturrets.no", 0);
        press("gui.openmodularturrets.attack_players: gui.openmodularturrets.no", 0);
        assertFalse(base.getLogic().getTargetingSettings().isTargetMobs());
        assertTrue(base.getLogic().getTargetingSettings().isTargetPassive());
        assertTrue(base.getLogic().getTargetingSettings().isTargetPlayers());
        // After the server tick and the client update the mobs label reads "no", so the next press
        // must look it up under that text.
        game.tick(1);
        client.method_1574();
        press("gui.openmodularturrets.attack_mobs: gui.openmodularturrets.no", 0);
        assertTrue(base.getLogic().getTargetingSettings().isTargetMobs());

        press("gui.openmodularturrets.back", 0);
        assertInstanceOf(TurretBaseScreen.class, client.field_1755);
    }

    @Test
    void trustedPlayersScreenAddsChangesAndRemovesAPlayer() {
        class_3222 alex = joinWithClient("Alex");
        class_3222 bob = game.join("Bob");
        TrustManager trust = game.base(alex, pos).getTrustManager();
        // Opens the configure screen at pos directly, skipping the base menu.
        client.method_1507(new ConfigureScreen(pos));
        press("gui.openmodularturrets.trusted_players", 0);
        assertInstanceOf(TrustedPlayersScreen.class, client.field_1755);

        // Typed into the field, added with Enter (the field has focus after a click on it).
        client.field_1755.method_25402(192 + 12, 52 + 232, 0);
        // The typed name ends in a space and still resolves to Bob, who enters the list at NONE.
        for (char ch : "Bob ".toCharArray()) {
            client.field_1774.method_1457(0L, ch, 0);
        }
        client.field_1774.method_1466(0L, GLFW.GLFW_KEY_ENTER, 0, GLFW.GLFW_PRESS, 0);
        assertEquals(AccessLevel.NONE, level(trust, bob));
        game.tick(1);
        client.method_1574();
        client.method_1523(false);

        // The list starts 3 px below its top (197, 57); a click there selects nothing.
        client.field_1755.method_25402(200, 63, 0);
        // Here the second "+" on the screen is the one that raises the access level; two raises
        // take Bob from NONE to CHANGE_SETTINGS.
        press("+", 1);
        game.tick(1);
        press("+", 1);
        assertEquals(AccessLevel.CHANGE_SETTINGS, level(trust, bob));
        // y 58 is inside the list's top margin, so no row is selected and the following "-" leaves
        // Bob's level as it was.
        client.field_1755.method_25402(200, 58, 0);
        press("-", 0);
        game.tick(1);
        assertEquals(AccessLevel.CHANGE_SETTINGS, level(trust, bob));
        // y 63 selects Bob's row again, and "-" removes him from the list outright rather than
        // lowering his level.
        client.field_1755.method_25402(200, 63, 0);
        press("-", 0);
        assertTrue(trust.getTrustedPlayers().isEmpty());
    }

    @Test
    void playerLosingAccessIsClosedOut() {
        class_3222 alex = joinWithClient("Alex");
        class_3222 bob = game.join("Bob");
        bob.method_5814(2, 64, 2);
        // Bob owns the base and makes Alex, the client's player, an admin, so Alex's screens open
        // under trusted access alone.
        TrustManager trust = game.base(bob, pos).getTrustManager();
        trust.addTrustedPlayer(PlayerAdapter.info(bob), PlayerAdapter.identity(alex));
        trust.setAccessLevel(PlayerAdapter.info(bob), alex.method_5667(), AccessLevel.ADMIN);
        game.tick(1);
        client.method_1507(new ConfigureScreen(pos));
        press("gui.openmodularturrets.trusted_players", 0);

        // Below admin the trust screen closes; below settings the configure screen falls back to the menu.
        trust.changeAccessLevel(PlayerAdapter.info(bob), alex.method_5667(), -1);
        // Each -1 lowers Alex by one access level, and the open screen is checked after the change
        // has reached the client.
        game.tick(1);
        client.method_1574();
        assertNull(client.field_1755);
        client.method_1507(new ConfigureScreen(pos));
        trust.changeAccessLevel(PlayerAdapter.info(bob), alex.method_5667(), -1);
        game.tick(1);
        client.method_1574();
        assertInstanceOf(TurretBaseScreen.class, client.field_1755);
        // The fallback menu comes up with no widgets at all.
        assertEquals(List.of(), client.field_1755.method_25396());

        // With no access at all the configure screen just closes.
        trust.removeTrustedPlayer(PlayerAdapter.info(bob), alex.method_5667());
        // The tick runs before the screen opens, so the new configure screen meets the missing
        // access on its first client update.
        game.tick(1);
        client.method_1507(new ConfigureScreen(pos));
        client.method_1574();
        assertNull(client.field_1755);
    }

    /**
     * orElseThrow fails if the player is not listed, so this reads levels only for players on the
     * trusted list.
     */
    private static AccessLevel level(TrustManager trust, class_3222 player) {
        return trust.getTrustedPlayer(player.method_5667()).orElseThrow().getAccessLevel();
    }
}
