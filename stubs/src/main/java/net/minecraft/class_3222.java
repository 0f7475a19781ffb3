/* Stand-in for Minecraft 1.21.1 ServerPlayerEntity (intermediary class_3222). */
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.OptionalInt;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;

/**
 * A player on the server side, created with its server world and profile. Spawn it with the world's
 * spawnEntity to have it ticked and found. Opening a menu creates the server menu from the factory and
 * announces it on {@link #SCREEN_OPENED}, with the factory's opening data, for the client side to mirror.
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

    public class_3222(class_3218 world, GameProfile profile) {
        super(world, profile);
    }

    /** getServerWorld */
    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    /** changeGameMode: false when the player already is in that mode. */
    public boolean method_7336(class_1934 gameMode) {
        if (this.gameMode == gameMode) {
            return false;
        }
        this.gameMode = gameMode;
        return true;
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
            return OptionalInt.empty();
        }
        field_7512 = handler;
        Object openingData = factory instanceof ExtendedScreenHandlerFactory<?> extended
                ? extended.getScreenOpeningData(this) : null;
        SCREEN_OPENED.invoker().onScreenOpened(
                new ScreenOpening(this, screenHandlerSyncId, handler, factory.method_5476(), openingData));
        return OptionalInt.of(screenHandlerSyncId);
    }
}
