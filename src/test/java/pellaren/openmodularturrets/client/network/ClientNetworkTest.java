/*
 * Checks how the client handles ray packets. A RayPacket sent from the server world is drawn in
 * the translucent render pass for as many client ticks as its duration, then dropped. Any rays
 * left are cleared when the player leaves. raysDrawn renders one pass and reports 0 or 1 by
 * counting matrix pushes.
 */
package pellaren.openmodularturrets.client.network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.Game;
import pellaren.openmodularturrets.network.RayPacket;

class ClientNetworkTest {
    private final Game game = new Game();

    @AfterEach
    void leave() {
        game.leave();
    }

    @Test
    void rayPacketIsDrawnForItsDurationAndClearedOnDisconnect() {
        game.join("Alex");
        assertEquals(0, raysDrawn());
        // With a duration of 2, the ray is drawn at once and after one client tick, but not after
        // the second tick.
        RayPacket.send(game.world, new RayPacket(new class_243(1, 2, 3), new class_243(4, 6, 3), 0xFFFF0000, 2, true));
        assertEquals(1, raysDrawn());
        class_310.method_1551().method_1574();
        assertEquals(1, raysDrawn());
        class_310.method_1551().method_1574();
        assertEquals(0, raysDrawn());

        // A duration of 20 outlasts the check, so the ray disappearing after leave() comes from
        // the disconnect.
        RayPacket.send(game.world, new RayPacket(class_243.field_1353, new class_243(0, 5, 0), -1, 20, false));
        assertEquals(1, raysDrawn());
        game.leave();
        assertEquals(0, raysDrawn());
    }

    /** Renders the world's translucent pass; RayRenderer pushes the matrices once when it has rays to draw. */
    private static int raysDrawn() {
        int[] pushes = {0};
        // The anonymous subclass counts method_22903 calls and still runs the normal behaviour.
        class_4587 matrices = new class_4587() {
            @Override
            public void method_22903() {
                pushes[0]++;
                super.method_22903();
            }
        };
        class_4184 camera = new class_4184();
        // The context supplies only the matrix stack and camera that the render hook is given
        // here.
        WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(new WorldRenderContext() {
            @Override
            public class_4587 matrixStack() {
                return matrices;
            }

            @Override
            public class_4184 camera() {
                return camera;
            }
        });
        return pushes[0];
    }
}
