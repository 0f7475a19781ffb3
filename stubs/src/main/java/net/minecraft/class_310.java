/* Stand-in for Minecraft 1.21.1 MinecraftClient (intermediary class_310). */
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

/**
 * The one game client: its world and player (set by whoever joins it to a world), the screen it
 * shows, a keyboard, a text renderer, and the model loader. tick() ticks the screen and fires
 * ClientTickEvents; render(tick) fires the world render events and renders the screen, drawing
 * nothing. The window's scaled size is fixed.
 */
public class class_310 {
    private static final int SCALED_WIDTH = 640;
    private static final int SCALED_HEIGHT = 360;
    private static class_310 instance;

    /** world: the client's world, null when it is in none. */
    public class_638 field_1687;
    /** player: the client's player, null when it is in no world. */
    public class_746 field_1724;
    /** currentScreen: the screen shown, null when none. */
    public class_437 field_1755;
    /** textRenderer */
    public final class_327 field_1772 = new class_327();
    /** keyboard */
    public final class_309 field_1774 = new class_309(this);

    private final class_5599 entityModelLoader = new class_5599();
    private final class_4599 bufferBuilders = new class_4599();
    private final class_324 blockColors = new class_324();
    private final class_4184 camera = new class_4184();

    private class_310() {
    }

    /** getInstance: the one client, made on first use. */
    public static class_310 method_1551() {
        if (instance == null) {
            instance = new class_310();
        }
        return instance;
    }

    /**
     * setScreen: the old screen is told it was removed, then the new one is initialised at the
     * window's size (which runs its init) and shown. Null shows no screen.
     */
    public void method_1507(class_437 screen) {
        if (field_1755 != null) {
            field_1755.method_25432();
        }
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, SCALED_WIDTH, SCALED_HEIGHT);
        }
    }

    /** tick: ticks the shown screen, then fires END_CLIENT_TICK. */
    public void method_1574() {
        if (field_1755 != null) {
            field_1755.method_25393();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /**
     * render: optionally ticks first; then, with a world, renders it (the camera sits at the
     * player's position), firing AFTER_TRANSLUCENT; then renders the shown screen with the mouse
     * at (0, 0). Nothing is drawn.
     */
    public void method_1523(boolean tick) {
        if (tick) {
            method_1574();
        }
        if (field_1687 != null) {
            camera.update(field_1724 == null ? class_243.field_1353 : field_1724.method_19538());
            class_4587 matrices = new class_4587();
            WorldRenderContext context = new WorldRenderContext() {
                @Override
                public class_4587 matrixStack() {
                    return matrices;
                }

                @Override
                public class_4184 camera() {
                    return camera;
                }
            };
            WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(context);
        }
        if (field_1755 != null) {
            field_1755.method_25394(new class_332(this, bufferBuilders.method_23000()), 0, 0, 0.0F);
        }
    }

    /** getEntityModelLoader */
    public class_5599 method_31974() {
        return entityModelLoader;
    }

    /** getBufferBuilders */
    public class_4599 method_22940() {
        return bufferBuilders;
    }

    /** getBlockColors */
    public class_324 method_1505() {
        return blockColors;
    }
}
