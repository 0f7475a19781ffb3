/* Stand-in for Minecraft 1.21.1 MinecraftClient (intermediary class_310). */
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

/**
 * The one game client: its world and player (set by whoever joins it to a world), the screen it
 * shows, a keyboard, a text renderer, and the model loader. tick() ticks the screen and the world and
 * fires ClientTickEvents; render(tick) renders the world's block entities and entities through their
 * registered renderers, fires the world render events and renders the screen, drawing nothing. The
 * window's scaled size is fixed.
 */
public class class_310 {
    private static final int SCALED_WIDTH = 640;
    private static final int SCALED_HEIGHT = 360;
    /** Packed light: block and sky light both at their brightest. */
    static final int FULL_LIGHT = 0xF000F0;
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
    private final class_5614.class_5615 blockEntityContext = new class_5614.class_5615(new class_776(), entityModelLoader);
    private final class_5617.class_5618 entityContext = new class_5617.class_5618(new class_898(), entityModelLoader);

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

    /** tick: ticks the shown screen, then the world (its entities and block entities' client tickers), then fires END_CLIENT_TICK. */
    public void method_1574() {
        if (field_1755 != null) {
            field_1755.method_25393();
        }
        if (field_1687 != null) {
            field_1687.tick();
        }
        // START_CLIENT_TICK never fires here, unlike on the real client.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /**
     * render: optionally ticks first; then, with a world, renders it (the camera sits at the
     * player's position): each block entity within its renderer's distance and each entity, through
     * the renderer its type's registered factory made, then AFTER_TRANSLUCENT fires; then renders the
     * shown screen with the mouse at (0, 0). Nothing is drawn.
     */
    public void method_1523(boolean tick) {
        if (tick) {
            method_1574();
        }
        if (field_1687 != null) {
            camera.update(field_1724 == null ? class_243.field_1353 : field_1724.method_19538());
            class_4587 matrices = new class_4587();
            renderWorld(matrices);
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

    private void renderWorld(class_4587 matrices) {
        class_243 eye = camera.method_19326();
        class_4597 consumers = bufferBuilders.method_23000();
        for (class_2586 blockEntity : field_1687.getBlockEntities()) {
            class_827<class_2586> renderer = class_5616.renderer(blockEntity.method_11017(), blockEntityContext);
            class_2338 pos = blockEntity.method_11016();
            if (renderer != null && class_243.method_24953(pos).method_1022(eye) <= renderer.method_33893()) {
                matrices.method_22903();
                matrices.method_22904(pos.method_10263() - eye.field_1352, pos.method_10264() - eye.field_1351,
                        pos.method_10260() - eye.field_1350);
                // Always full light here; the real world renderer passes the light at the block
                // entity's position.
                renderer.method_3569(blockEntity, 1.0F, matrices, consumers, FULL_LIGHT, class_4608.field_21444);
                matrices.method_22909();
            }
        }
        for (class_1297 entity : field_1687.getEntities()) {
            class_897<class_1297> renderer = class_5619.renderer(entity.method_5864(), entityContext);
            if (renderer != null) {
                class_243 at = entity.method_19538().method_1020(eye);
                matrices.method_22903();
                matrices.method_22904(at.field_1352, at.field_1351, at.field_1350);
                renderer.method_3936(entity, entity.method_36454(), 1.0F, matrices, consumers, FULL_LIGHT);
                matrices.method_22909();
            }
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
