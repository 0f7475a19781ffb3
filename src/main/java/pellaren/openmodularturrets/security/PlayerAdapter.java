/*
 * Builds the core security types from a class_1657 player. identity() carries the UUID and profile
 * name, and info() also records the result of method_5687 at OPERATOR_LEVEL.
 */
package pellaren.openmodularturrets.security;

import net.minecraft.class_1657;

import pellaren.openmodularturrets.core.security.PlayerIdentity;
import pellaren.openmodularturrets.core.security.PlayerInfo;

public final class PlayerAdapter {
    /**
     * Passed to method_5687 in info() to set the PlayerInfo operator flag.
     */
    private static final int OPERATOR_LEVEL = 4;

    private PlayerAdapter() {
    }

    public static PlayerIdentity identity(class_1657 player) {
        return new PlayerIdentity(player.method_5667(), player.method_7334().getName());
    }

    public static PlayerInfo info(class_1657 player) {
        return new PlayerInfo(
                player.method_5667(),
                player.method_7334().getName(),
                player.method_5687(OPERATOR_LEVEL));
    }
}
