package pellaren.openmodularturrets.core.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Optional;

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
    void addsAndRemovesATrustedPlayer() {
        assertEquals(TrustResult.SUCCESS, trust.addTrustedPlayer(owner, friend.identity()));
        assertEquals(List.of(friend.uuid()),
                trust.getTrustedPlayers().stream().map(TrustedPlayer::getUuid).toList());
        assertEquals(TrustResult.ALREADY_TRUSTED, trust.addTrustedPlayer(owner, friend.identity()));
        assertEquals(TrustResult.IS_OWNER, trust.addTrustedPlayer(owner, owner.identity()));

        assertEquals(TrustResult.SUCCESS, trust.removeTrustedPlayer(owner, friend.uuid()));
        assertTrue(trust.getTrustedPlayers().isEmpty());
        assertEquals(TrustResult.NOT_FOUND, trust.removeTrustedPlayer(owner, friend.uuid()));
    }

    @Test
    void accessLevelsGateWhatATrustedPlayerMayDo() {
        PlayerInfo other = Doubles.player("other", false);
        trust.addTrustedPlayer(owner, friend.identity());
        assertFalse(trust.canOpenGui(friend));

        trust.changeAccessLevel(owner, friend.uuid(), 1);
        assertTrue(trust.canOpenGui(friend));
        assertFalse(trust.canChangeSettings(friend));

        trust.changeAccessLevel(owner, friend.uuid(), 1);
        assertTrue(trust.canChangeSettings(friend));
        assertEquals(TrustResult.NO_PERMISSION, trust.addTrustedPlayer(friend, other.identity()));

        assertEquals(TrustResult.SUCCESS, trust.changeAccessLevel(owner, friend.uuid(), 1));
        assertEquals(TrustResult.SUCCESS, trust.addTrustedPlayer(friend, other.identity()));
        assertEquals(TrustResult.OUT_OF_RANGE, trust.changeAccessLevel(owner, friend.uuid(), 1));
        assertFalse(trust.canPerformOwnerAction(friend));
    }

    @Test
    void theOwnerAndOperatorsRankAboveStrangers() {
        PlayerInfo operator = Doubles.player("operator", true);
        assertEquals(Optional.of(AccessLevel.ADMIN), trust.getAccessLevel(owner));
        assertTrue(trust.canPerformOwnerAction(owner));
        assertEquals(Optional.empty(), trust.getAccessLevel(friend));

        assertTrue(trust.canOpenGui(operator));
        assertFalse(trust.canChangeSettings(operator));
        environment.operatorsCanAccess = false;
        assertFalse(trust.canOpenGui(operator));
    }
}
