/* Stand-in for Minecraft 1.21.1 ServerPlayerEntity (intermediary class_3222). */
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.OptionalInt;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;

/**
 * A player on the server side, created with its server world and profile. Spawn it with the world's
 * spawnEntity to have it ticked and found. Opening a menu creates the server menu from the factory and
 * announces it on {@link #SCREEN_OPENED}, with the factory's opening data, for the client side to mirror;
 * then, as the real player's sync handler does, the open menu's slots and properties go to the client's copy
 * (the client player with the same UUID, menu with the same sync id) when opened and after each tick, a
 * property as the short its packet carries.
 */
public class class_3222 extends class_1657 {
    /** Fired after a server player opened a menu; where the client side opens its copy of the menu. */
    public static final Event<ScreenOpened> SCREEN_OPENED = new Event<>(listeners -> opening -> {
        for (ScreenOpened listener : listeners) {
            listener.onScreenOpened(opening);
        }
    });

    @FunctionalInterface
    public interface ScreenOpened {
        void onScreenOpened(ScreenOpening opening);
    }

    /**
     * A menu a server player opened: sync id, the server's menu, its title, and the factory's opening data
     * (ExtendedScreenHandlerFactory.getScreenOpeningData; null for a plain factory).
     */
    public record ScreenOpening(class_3222 player, int syncId, class_1703 handler, class_2561 title,
                                Object openingData) {
    }

    private int screenHandlerSyncId;
    private final class_5916 syncHandler = new class_5916() {
        @Override
        public void method_34262(class_1703 handler, int slot, class_1799 stack) {
            class_1703 client = clientMenu(handler);
            if (client != null) {
                client.method_7619(slot, 0, stack.method_7972());
            }
        }

        @Override
        public void method_34264(class_1703 handler, int property, int value) {
            class_1703 client = clientMenu(handler);
            if (client != null) {
                client.method_7606(property, (short) value);
            }
        }
    };

    public class_3222(class_3218 world, GameProfile profile) {
        super(world, profile);
    }

    /** getServerWorld */
    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    /** closeHandledScreen: the open menu is closed (its onClosed runs) and forgotten. */
    @Override
    public void method_7346() {
        class_1703 handler = field_7512;
        super.method_7346();
        if (handler != null) {
            handler.method_7595(this);
        }
    }

    @Override
    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) {
            return OptionalInt.empty();
        }
        if (field_7512 != null) {
            method_7346();
        }
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        class_1703 handler = factory.method_17357(screenHandlerSyncId, method_31548(), this);
        if (handler == null) {
            // The real player also tells a spectator that the menu cannot open.
            return OptionalInt.empty();
        }
        field_7512 = handler;
        Object openingData = factory instanceof ExtendedScreenHandlerFactory<?> extended
                ? extended.getScreenOpeningData(this) : null;
        SCREEN_OPENED.invoker().onScreenOpened(
                new ScreenOpening(this, screenHandlerSyncId, handler, factory.method_5476(), openingData));
        handler.method_34248(syncHandler);
        return OptionalInt.of(screenHandlerSyncId);
    }

    /** tick: the open menu sends what changed to the client. */
    @Override
    public void method_5773() {
        super.method_5773();
        if (field_7512 != null) {
            // canUse is never checked here; the real player closes a menu it can no longer use.
            field_7512.method_7623();
        }
    }

    /** The client's copy of the server menu: open for the client player that is this player, same sync id. */
    private class_1703 clientMenu(class_1703 handler) {
        class_746 player = class_310.method_1551().field_1724;
        return player != null && player.method_5667().equals(method_5667()) && player.field_7512 != null
                && player.field_7512.field_7763 == handler.field_7763 ? player.field_7512 : null;
    }
}
