/*
 * Unit test of TrustManager against test doubles: a manager owned by one player is put through a
 * run of trust changes that are refused, each checked by the TrustResult it returns, and then a
 * player raised to ADMIN is shown to add others while still failing the owner-only check.
 */
package pellaren.openmodularturrets.core.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.core.Doubles;

class TrustManagerTest {
    private final Doubles.Security environment = new Doubles.Security();
    private final TrustManager trust = new TrustManager(environment, () -> { });
    private final PlayerInfo owner = Doubles.player("owner", false);
    private final PlayerInfo friend = Doubles.player("friend", false);

    TrustManagerTest() {
        trust.setOwner(owner.identity());
    }

    @Test
    void refusedChangesSayWhyAndAnAdminStillActsBelowTheOwner() {
        PlayerInfo other = Doubles.player("other", false);
        assertEquals(TrustResult.IS_OWNER, trust.addTrustedPlayer(owner, owner.identity()));
        assertEquals(TrustResult.NOT_FOUND, trust.removeTrustedPlayer(owner, friend.uuid()));
        trust.addTrustedPlayer(owner, friend.identity());
        assertEquals(TrustResult.ALREADY_TRUSTED, trust.addTrustedPlayer(owner, friend.identity()));
        trust.setAccessLevel(owner, friend.uuid(), AccessLevel.ADMIN);
        // Friend is already at ADMIN, so raising by one more step is expected to give OUT_OF_RANGE
        // rather than a change.
        assertEquals(TrustResult.OUT_OF_RANGE, trust.changeAccessLevel(owner, friend.uuid(), 1));
        assertEquals(TrustResult.SUCCESS, trust.addTrustedPlayer(friend, other.identity()));
        assertFalse(trust.canPerformOwnerAction(friend));
    }
}
