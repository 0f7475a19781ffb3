package pellaren.openmodularturrets.core.security;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

/**
 * The ownership and trust state of one turret base: who owns it, who is
 * trusted and at which level, and the access checks built on top of that.
 *
 * <p>Pure logic. The container calls {@link #load}, saves via
 * {@link #getOwner} and {@link #getTrustedPlayers}, and funnels every trust
 * change through {@link #setOwner} and the {@code *TrustedPlayer} mutators so
 * the change callback fires once per state change.
 *
 * <p>Operators only get extra access when the environment allows it, and then
 * at least {@code OPEN_GUI}.
 */
public class TrustManager {
    private final SecurityEnvironment environment;
    private final Runnable onChange;
    private final List<TrustedPlayer> trustedPlayers = new ArrayList<>();
    private PlayerIdentity owner;

    public TrustManager(SecurityEnvironment environment, Runnable onChange) {
        this.environment = Objects.requireNonNull(environment, "environment");
        this.onChange = Objects.requireNonNull(onChange, "onChange");
    }

    public PlayerIdentity getOwner() {
        return owner;
    }

    public void setOwner(PlayerIdentity owner) {
        this.owner = Objects.requireNonNull(owner, "owner");
        // Keeps the invariant that the owner never also appears as a trusted entry.
        trustedPlayers.removeIf(trusted -> owner.is(trusted.getUuid()));
        // Fires even when the owner is unchanged, so every call counts as a state change.
        onChange.run();
    }

    /** Unmodifiable view, mutate through the methods below. */
    public List<TrustedPlayer> getTrustedPlayers() {
        return Collections.unmodifiableList(trustedPlayers);
    }

    public Optional<TrustedPlayer> getTrustedPlayer(UUID uuid) {
        for (TrustedPlayer trusted : trustedPlayers) {
            if (trusted.getUuid().equals(uuid)) {
                return Optional.of(trusted);
            }
        }
        return Optional.empty();
    }

    /** Bulk loading, no owner entry among the trusted, no duplicates. */
    public void load(PlayerIdentity owner, List<TrustedPlayer> trusted) {
        // Owner may be null here, unlike in setOwner; every owner check below guards for that.
        this.owner = owner;
        trustedPlayers.clear();
        for (TrustedPlayer entry : trusted) {
            if (owner != null && owner.is(entry.getUuid())) {
                continue;
            }
            // First entry for a UUID wins; later duplicates are dropped.
            if (getTrustedPlayer(entry.getUuid()).isEmpty()) {
                // Stores copies so later mutation of the caller's list entries cannot alter this
                // state.
                trustedPlayers.add(entry.copy());
            }
        }
        onChange.run();
    }

    public boolean isOwner(UUID uuid) {
        return owner != null && owner.is(uuid);
    }

    public boolean isOwner(PlayerInfo player) {
        return isOwner(player.uuid());
    }

    public boolean isTeamMember(PlayerIdentity player) {
        // The owner is never their own team member, and with no owner there is no team.
        if (owner == null || owner.is(player.uuid())) {
            return false;
        }
        Optional<String> ownerTeam = environment.getTeam(owner.uuid(), owner.name());
        // A present but empty team name counts as teamless, so two players with empty names are
        // not teammates.
        return ownerTeam.isPresent()
                && !ownerTeam.get().isEmpty()
                && ownerTeam.equals(environment.getTeam(player.uuid(), player.name()));
    }

    /** The explicit trust level, {@code NONE} for unrelated team members, empty otherwise. */
    public Optional<AccessLevel> getTrustLevel(PlayerIdentity player) {
        Optional<TrustedPlayer> trusted = getTrustedPlayer(player.uuid());
        if (trusted.isPresent()) {
            return Optional.of(trusted.get().getAccessLevel());
        }
        return isTeamMember(player) ? Optional.of(AccessLevel.NONE) : Optional.empty();
    }

    /**
     * The effective access level. Operators (when configured) get at least
     * {@code OPEN_GUI}. Empty means the player is a stranger with no access at all.
     */
    public Optional<AccessLevel> getAccessLevel(PlayerInfo player) {
        // The owner is ADMIN regardless of trust entries or operator settings.
        if (isOwner(player)) {
            return Optional.of(AccessLevel.ADMIN);
        }
        Optional<AccessLevel> trustLevel = getTrustLevel(player.identity());
        // The operator bump only raises: a trusted operator already at OPEN_GUI or above keeps
        // their own level, and one at NONE or a stranger becomes OPEN_GUI.
        if (isPrivilegedOperator(player) && trustLevel.map(level -> !level.isAtLeast(AccessLevel.OPEN_GUI)).orElse(true)) {
            return Optional.of(AccessLevel.OPEN_GUI);
        }
        return trustLevel;
    }

    public boolean hasAccess(PlayerInfo player, AccessLevel required) {
        // Empty access means strangers fail every check, including one requiring NONE.
        return getAccessLevel(player).map(level -> level.isAtLeast(required)).orElse(false);
    }

    public boolean canOpenGui(PlayerInfo player) {
        return hasAccess(player, AccessLevel.OPEN_GUI);
    }

    public boolean canChangeSettings(PlayerInfo player) {
        return hasAccess(player, AccessLevel.CHANGE_SETTINGS);
    }

    public boolean isAdmin(PlayerInfo player) {
        return hasAccess(player, AccessLevel.ADMIN);
    }

    /** Config-independent: only the actual owner qualifies. */
    public boolean canPerformOwnerAction(PlayerInfo player) {
        return isOwner(player);
    }

    /** Whether turrets must not target this player (owner, trusted, operator, team). */
    public boolean isProtectedFromTargeting(PlayerInfo player) {
        // Any trust entry protects, even at NONE, and team members count as trusted via
        // getTrustLevel.
        return isOwnerOrTrusted(player.identity())
                || isPrivilegedOperator(player)
                || !canDamagePlayer(player.identity());
    }

    public boolean isOwnerOrTrusted(PlayerIdentity player) {
        return isOwner(player.uuid()) || getTrustLevel(player).isPresent();
    }

    /** Whether a turret may damage this player, false for the owner and the owner's team. */
    public boolean canDamagePlayer(PlayerIdentity player) {
        if (isOwner(player.uuid()) || isTeamMember(player)) {
            return false;
        }
        // Trusted players without a trust entry, such as teammates, are already excluded above;
        // this only governs explicit trust entries.
        return environment.turretsDamageTrustedPlayers() || getTrustedPlayer(player.uuid()).isEmpty();
    }

    private boolean isPrivilegedOperator(PlayerInfo player) {
        return player.operator() && environment.operatorsCanAccessOwnedBlocks();
    }

    public TrustResult addTrustedPlayer(PlayerInfo actor, PlayerIdentity player) {
        // Admin check comes first, so an unauthorised actor learns nothing about the list.
        if (!isAdmin(actor)) {
            return TrustResult.NO_PERMISSION;
        }
        if (isOwner(player.uuid())) {
            return TrustResult.IS_OWNER;
        }
        if (getTrustedPlayer(player.uuid()).isPresent()) {
            return TrustResult.ALREADY_TRUSTED;
        }
        // New entries always start at NONE; raising them takes a separate level change.
        trustedPlayers.add(new TrustedPlayer(player, AccessLevel.NONE));
        onChange.run();
        return TrustResult.SUCCESS;
    }

    public TrustResult removeTrustedPlayer(PlayerInfo actor, UUID player) {
        if (!isAdmin(actor)) {
            return TrustResult.NO_PERMISSION;
        }
        // removeIf reports whether anything matched, giving NOT_FOUND without a separate lookup.
        if (!trustedPlayers.removeIf(trusted -> trusted.getUuid().equals(player))) {
            return TrustResult.NOT_FOUND;
        }
        onChange.run();
        return TrustResult.SUCCESS;
    }

    /** @param delta steps to shift the level by; leaving the range gives {@code OUT_OF_RANGE}. */
    public TrustResult changeAccessLevel(PlayerInfo actor, UUID player, int delta) {
        if (!isAdmin(actor)) {
            return TrustResult.NO_PERMISSION;
        }
        Optional<TrustedPlayer> trusted = getTrustedPlayer(player);
        if (trusted.isEmpty()) {
            return TrustResult.NOT_FOUND;
        }
        // shift returns null past either end; nothing is changed or notified in that case.
        AccessLevel newLevel = trusted.get().getAccessLevel().shift(delta);
        if (newLevel == null) {
            return TrustResult.OUT_OF_RANGE;
        }
        // Mutates the stored entry in place, since getTrustedPlayer returns the list element
        // itself.
        trusted.get().setAccessLevel(newLevel);
        onChange.run();
        return TrustResult.SUCCESS;
    }

    public TrustResult setAccessLevel(PlayerInfo actor, UUID player, AccessLevel level) {
        if (!isAdmin(actor)) {
            return TrustResult.NO_PERMISSION;
        }
        Optional<TrustedPlayer> trusted = getTrustedPlayer(player);
        if (trusted.isEmpty()) {
            return TrustResult.NOT_FOUND;
        }
        // No range or self checks here: an admin may set any level, including lowering their own
        // entry.
        trusted.get().setAccessLevel(level);
        onChange.run();
        return TrustResult.SUCCESS;
    }

    /** Keeps stored owner and trusted names in sync with the players' current names. */
    public void refreshName(PlayerInfo player) {
        boolean changed = false;
        // Only rename when the name actually differs, so unchanged logins do not trigger the
        // change callback.
        if (owner != null && owner.is(player.uuid()) && !owner.name().equals(player.name())) {
            owner = owner.withName(player.name());
            changed = true;
        }
        Optional<TrustedPlayer> trusted = getTrustedPlayer(player.uuid());
        if (trusted.isPresent() && !trusted.get().getName().equals(player.name())) {
            trusted.get().setName(player.name());
            changed = true;
        }
        if (changed) {
            onChange.run();
        }
    }
}
