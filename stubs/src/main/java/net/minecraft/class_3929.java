/* Stand-in for Minecraft 1.21.1 HandledScreens (intermediary class_3929): which screen opens for which menu type. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;

/**
 * Also the client's half of a server opening a menu: when a server player opens one
 * (class_3222.SCREEN_OPENED) and the client's player is that player (same UUID), the opening data
 * goes through the menu type's packet codec, the type builds the client's copy of the menu from
 * it, and {@link #open} shows the registered screen for it. Only extended menu types (the kind
 * that carry opening data, and the only kind the mod uses) can be built on the client here.
 */
public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    static {
        class_3222.SCREEN_OPENED.register(class_3929::mirror);
    }

    private class_3929() {
    }

    /** register: one provider per menu type; a second one throws, like the real registry. */
    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type,
            class_3930<M, U> provider) {
        // The first provider stays here; the real register has already stored the second one when
        // it throws.
        if (PROVIDERS.putIfAbsent(type, provider) != null) {
            throw new IllegalStateException("Duplicate registration for " + type);
        }
    }

    /** getProvider: null when no screen is registered for the type. */
    public static <T extends class_1703> class_3930<T, ?> method_17540(class_3917<T> type) {
        @SuppressWarnings("unchecked")
        class_3930<T, ?> provider = (class_3930<T, ?>) PROVIDERS.get(type);
        return provider;
    }

    /**
     * Shows the screen for a client-side menu: the provider registered for the type builds it, the
     * client's player takes the menu as its open one, and the client shows the screen. Returns the
     * screen, or null (and nothing opens) when no provider is registered for the type.
     */
    public static <T extends class_1703> class_437 open(class_3917<T> type, T handler, class_1661 playerInventory,
            class_2561 title) {
        class_3930<T, ?> provider = method_17540(type);
        if (provider == null) {
            // The real open logs a warning when no provider is registered; this one returns null
            // silently.
            return null;
        }
        class_437 screen = provider.create(handler, playerInventory, title);
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) {
            client.field_1724.field_7512 = handler;
        }
        client.method_1507(screen);
        return screen;
    }

    private static void mirror(class_3222.ScreenOpening opening) {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null || !player.method_5667().equals(opening.player().method_5667())
                || !(opening.handler().method_17358() instanceof ExtendedScreenHandlerType<?, ?> type)) {
            return;
        }
        mirror(type, opening, player);
    }

    private static <T extends class_1703, D> void mirror(ExtendedScreenHandlerType<T, D> type,
            class_3222.ScreenOpening opening, class_746 player) {
        // The data makes the trip the packet would: encoded with the type's codec, then decoded.
        class_9129 buf = new class_9129(Unpooled.buffer(), opening.player().method_51469().method_30349());
        @SuppressWarnings("unchecked")
        D data = (D) opening.openingData();
        type.getPacketCodec().encode(buf, data);
        T handler = type.create(opening.syncId(), player.method_31548(), type.getPacketCodec().decode(buf));
        open(type, handler, player.method_31548(), opening.title());
    }

    /* Stand-in for HandledScreens.Provider. */
    @FunctionalInterface
    public interface class_3930<M extends class_1703, U extends class_437> {
        U create(M handler, class_1661 playerInventory, class_2561 title);
    }
}
