package pellaren.openmodularturrets.entity.projectile;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.fabricmc.fabric.api.entity.FakePlayer;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;

import pellaren.openmodularturrets.compat.VersionCompat;

/**
 * The {@link FakePlayer} that turrets attribute their kills to, so that the
 * turret's Looting level is honoured.
 */
public final class TurretKiller {

    /**
     * A fixed UUID and name give every turret kill the same fake player identity across restarts.
     */
    private static final GameProfile PROFILE = new GameProfile(
            UUID.fromString("5e7f1c0a-4c3b-4d8e-9f2a-6f6d4d0e7a11"),
            "[OpenModularTurrets]");

    private TurretKiller() {}

    /** Fake player used as the source of a turret kill, with Looting set. */
    public static class_1657 withLooting(class_3218 level, int lootingLevel) {
        // The fake player is shared per level and profile, so the held item is replaced on every
        // call rather than accumulating.
        FakePlayer player = FakePlayer.get(level, PROFILE);
        class_1799 sword = new class_1799(class_1802.field_8371);
        // Looting 0 or the unset value -1 leaves the sword unenchanted.
        if (lootingLevel > 0) {
            VersionCompat.enchantLooting(sword, level, lootingLevel);
        }
        // Setting the main-hand item is what lets the kill read the Looting level from the
        // killer's held item.
        player.method_6122(class_1268.field_5808, sword);
        return player;
    }
}
