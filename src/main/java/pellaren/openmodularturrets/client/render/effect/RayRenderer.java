/*
 * Keeps a list of beams sent by the server and draws each one until its tick count runs out. A RAY
 * packet becomes an ActiveRay: a straight ray keeps its two endpoints, and a lightning ray becomes
 * a jagged line of points. The static RAYS list is the only shared state. The packet handler adds
 * to it, the end-of-tick hook counts down each ray and drops expired ones, and disconnect empties
 * it. After translucent world rendering, every pair of neighbouring points is drawn as two crossed
 * quads.
 */
package pellaren.openmodularturrets.client.render.effect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import pellaren.openmodularturrets.client.compat.ClientCompat;
import pellaren.openmodularturrets.client.compat.ClientNetworkCompat;
import pellaren.openmodularturrets.network.OMTPackets;
import pellaren.openmodularturrets.network.RayPacket;

import org.joml.Matrix4f;

/**
 * Draws instant-hit beams (lasers, lightning) received from the server for the
 * packet's duration in ticks. These are thin, unlit debug-quad beams.
 */
@Environment(EnvType.CLIENT)
public final class RayRenderer {

    /**
     * Half the beam's thickness in blocks, so each quad is 0.05 blocks across.
     */
    private static final float HALF_WIDTH = 0.025F;
    /**
     * Target length of one bolt segment: a 3-block bolt gets ceil(3 / 0.75) = 4 segments.
     */
    private static final double BOLT_SEGMENT = 0.75D;
    /**
     * Largest offset per axis for a bolt's inner points, which are moved by a random amount in
     * [-0.25, 0.25).
     */
    private static final double BOLT_JITTER = 0.25D;
    private static final List<ActiveRay> RAYS = new ArrayList<>();

    private RayRenderer() {
        // Static holder; never instantiated.
    }

    /**
     * Each call registers the four hooks again, so this is meant to run once.
     */
    public static void init() {
        ClientNetworkCompat.registerHandler(OMTPackets.RAY, RayRenderer::add);
        ClientTickEvents.END_CLIENT_TICK.register(client -> tick());
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> RAYS.clear());
        WorldRenderEvents.AFTER_TRANSLUCENT.register(context ->
                render(context.matrixStack(), context.camera().method_19326()));
    }

    private static void add(RayPacket packet) {
        List<class_243> points = packet.lightning()
                ? bolt(packet.from(), packet.to())
                : List.of(packet.from(), packet.to());
        // The duration goes in a one-element array because record fields are final, and tick()
        // needs to count it down in place.
        RAYS.add(new ActiveRay(points, packet.argb(), new int[]{packet.duration()}));
    }

    /**
     * The endpoints are never jittered, so the bolt still starts and ends exactly on the packet's
     * points. Example: a distance of 3.0 gives 4 segments, with inner points at 1/4, 2/4 and 3/4
     * of the way, each moved randomly. A distance of 0.5 gives ceil(0.67) = 1, which the max
     * raises to 2, so there is one jittered midpoint.
     */
    private static List<class_243> bolt(class_243 from, class_243 to) {
        Random random = new Random();
        int segments = Math.max(2, (int) Math.ceil(from.method_1022(to) / BOLT_SEGMENT));
        List<class_243> points = new ArrayList<>();
        points.add(from);
        for (int i = 1; i < segments; i++) {
            class_243 point = from.method_35590(to, (double) i / segments);
            points.add(point.method_1031(
                    (random.nextDouble() - 0.5D) * 2D * BOLT_JITTER,
                    (random.nextDouble() - 0.5D) * 2D * BOLT_JITTER,
                    (random.nextDouble() - 0.5D) * 2D * BOLT_JITTER));
        }
        points.add(to);
        return points;
    }

    private static void tick() {
        Iterator<ActiveRay> iterator = RAYS.iterator();
        while (iterator.hasNext()) {
            ActiveRay ray = iterator.next();
            // The count is decremented before the test, so a duration of 1 is drawn for one tick,
            // and a duration of 0 or less is removed on the first tick. iterator.remove() allows
            // removal during the loop.
            if (--ray.ticksLeft()[0] <= 0) {
                iterator.remove();
            }
        }
    }

    private static void render(class_4587 poseStack, class_243 camera) {
        // The render context may give no matrix stack; nothing is drawn then.
        if (RAYS.isEmpty() || poseStack == null) {
            return;
        }
        // Draws into the client's shared immediate buffers and flushes this layer at the end, so
        // the beams appear in this frame.
        class_4597.class_4598 buffers =
                class_310.method_1551().method_22940().method_23000();
        class_4588 consumer = buffers.getBuffer(class_1921.method_23593());

        poseStack.method_22903();
        // Moving by minus the camera position turns world coordinates into camera-relative ones.
        poseStack.method_22904(-camera.field_1352, -camera.field_1351, -camera.field_1350);
        Matrix4f pose = poseStack.method_23760().method_23761();
        for (ActiveRay ray : RAYS) {
            // Neighbouring points form segments: a straight ray has one, and a bolt with n points
            // has n - 1.
            for (int i = 0; i + 1 < ray.points().size(); i++) {
                beam(consumer, pose, ray.points().get(i), ray.points().get(i + 1), ray.argb());
            }
        }
        poseStack.method_22909();
        buffers.method_22994(class_1921.method_23593());
    }

    /** Two perpendicular camera-independent quads between the endpoints. */
    private static void beam(class_4588 consumer, Matrix4f pose, class_243 from, class_243 to, int argb) {
        class_243 axis = to.method_1020(from).method_1029();
        // The helper axis must not be parallel to the beam, or the cross product would be zero. So
        // a nearly vertical beam (|y| > 0.9) uses the x axis instead of the y axis.
        class_243 helper = Math.abs(axis.field_1351) > 0.9D
                ? new class_243(1D, 0D, 0D)
                : new class_243(0D, 1D, 0D);
        class_243 side1 = axis.method_1036(helper).method_1029().method_1021(HALF_WIDTH);
        // side2 is perpendicular to both the beam and side1, so the two quads cross at right
        // angles and stay visible from any direction.
        class_243 side2 = axis.method_1036(side1).method_1029().method_1021(HALF_WIDTH);

        quad(consumer, pose, from, to, side1, argb);
        quad(consumer, pose, from, to, side2, argb);
    }

    /** One quad, emitted in both windings so it shows from either side. */
    private static void quad(class_4588 consumer, Matrix4f pose,
            class_243 from, class_243 to, class_243 side, int argb) {
        class_243[] corners = {from.method_1019(side), to.method_1019(side), to.method_1020(side),
                from.method_1020(side)};
        for (class_243 corner : corners) {
            ClientCompat.vertex(consumer, pose,
                    (float) corner.field_1352, (float) corner.field_1351, (float) corner.field_1350, argb);
        }
        // Repeating the corners in reverse order adds a back face, so back-face culling can't hide
        // the quad.
        for (int i = corners.length - 1; i >= 0; i--) {
            ClientCompat.vertex(consumer, pose,
                    (float) corners[i].field_1352, (float) corners[i].field_1351, (float) corners[i].field_1350,
                    argb);
        }
    }

    @Environment(EnvType.CLIENT)
    private record ActiveRay(List<class_243> points, int argb, int[] ticksLeft) {

    }
}
