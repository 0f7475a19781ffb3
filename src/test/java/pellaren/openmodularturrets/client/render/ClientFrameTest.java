/*
 * Runs the real client tick and frame paths against a world built with Game, with recording
 * subclasses of the mod's renderers swapped in. The first test checks that a turret's drawn yaw
 * matches the server's aim and that a shift-hovered ammo slot shows the expected tooltip keys. The
 * second checks that a frame draws the nearby lever and the client's copy of a flying arrow, and
 * that this copy goes away with the server's arrow. The renderer registries and key state are
 * shared, so @AfterEach registers the stock renderers again and releases shift.
 */
package pellaren.openmodularturrets.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3222;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5616;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import pellaren.openmodularturrets.Game;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.misc.LeverBlockEntity;
import pellaren.openmodularturrets.blockentity.turret.TurretBlockEntity;
import pellaren.openmodularturrets.client.render.blockentity.LeverRenderer;
import pellaren.openmodularturrets.client.render.blockentity.TurretRenderer;
import pellaren.openmodularturrets.client.render.entity.ArrowShapedRenderer;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.entity.projectile.ArrowProjectile;
import pellaren.openmodularturrets.registry.ModBlockEntities;
import pellaren.openmodularturrets.registry.ModEntities;
import pellaren.openmodularturrets.registry.ModItems;

/** The client's ticks and frames reaching the mod's renderers and tooltips, as in the game. */
class ClientFrameTest {
    /**
     * The prefix of the mod's tooltip translation keys; tooltips are compared as these raw keys.
     */
    private static final String T = "tooltip.openmodularturrets.";
    private final Game game = new Game();
    private final class_310 client = class_310.method_1551();
    private final class_2338 pos = new class_2338(0, 64, 0);
    /**
     * The texture used to register the stock arrow renderer again after each test.
     */
    private final class_2960 arrowTexture = class_2960.method_60655("minecraft", "textures/entity/projectiles/arrow.png");

    @AfterEach
    void leave() {
        // Releases the shift key the first test presses, so later tests start with no key held.
        client.field_1774.method_1466(0L, GLFW.GLFW_KEY_LEFT_SHIFT, 0, GLFW.GLFW_RELEASE, 0);
        // The stock renderers are registered again, overwriting the recording subclasses the tests
        // installed.
        class_5616.method_32144(ModBlockEntities.TURRET, TurretRenderer::new);
        class_5616.method_32144(ModBlockEntities.LEVER, LeverRenderer::new);
        EntityRendererRegistry.register(ModEntities.ARROW, context -> new ArrowShapedRenderer<>(context, arrowTexture, 0));
        game.leave();
    }

    @Test
    void aFrameDrawsTheClientTurretTurnedToItsTargetAndHoveredAmmoShowsItsTooltip() {
        // The mod's turret renderer, noting the aim it draws each turret at.
        List<Float> drawnYaws = new ArrayList<>();
        // The recording renderer notes getRenderYaw at the frame's partial tick and then draws as
        // usual.
        class_5616.method_32144(ModBlockEntities.TURRET, context -> new TurretRenderer(context) {
            @Override
            public void method_3569(TurretBlockEntity turret, float partialTick, class_4587 poseStack,
                    class_4597 buffers, int packedLight, int packedOverlay) {
                drawnYaws.add(turret.getRenderYaw(partialTick));
                super.method_3569(turret, partialTick, poseStack, buffers, packedLight, packedOverlay);
            }
        });
        class_3222 owner = game.join("Owner");
        owner.method_5814(-2.5, 64, -2.5);
        TurretBaseBlockEntity base = game.base(owner, pos);
        owner.method_5660(true);
        game.use(owner, new class_1799(ModItems.TURRETS.get(TurretType.CROSSBOW_TURRET)), pos, class_2350.field_11036);
        owner.method_5660(false);
        base.getLogic().getEnergy().insert(100, false);
        class_1642 zombie = class_1299.field_6051.method_5883(game.world);
        zombie.method_5814(3.5, 64, 5.5);
        game.world.method_8649(zombie);
        // Server and client tick in step, so the client's copy of the turret follows the server's
        // aim.
        for (int i = 0; i < 30; i++) {
            game.tick(1);
            client.method_1574();
        }
        // Only one frame is rendered, so the recorder should see exactly one turret draw.
        client.method_1523(false);

        float aim = ((TurretBlockEntity) game.world.method_8321(pos.method_10093(class_2350.field_11036))).getYaw();
        // The zombie at (3.5, 64, 5.5) is off both axes, so an aim more than 10 degrees from 0
        // shows the turret turned.
        assertTrue(Math.abs(aim) > 10, "the server turret aims at " + aim);
        assertEquals(1, drawnYaws.size());
        // A tolerance of 1 degree allows for the smoothed yaw the renderer draws at a partial
        // tick.
        assertEquals(aim, drawnYaws.get(0), 1.0F);

        // Bullets in the base's first ammo slot, at (8, 17) in the menu's 176 x 166 background.
        base.getInventory().method_5447(0, new class_1799(ModItems.AMMO_BULLET, 5));
        // Using the base's north face with an empty hand opens its menu; field_1755 is then the
        // screen rendered below.
        game.use(owner, class_1799.field_8037, pos, class_2350.field_11043);
        game.tick(1);
        client.field_1774.method_1466(0L, GLFW.GLFW_KEY_LEFT_SHIFT, 0, GLFW.GLFW_PRESS, 0);
        // This puts the mouse 4 pixels into the slot on a 640 x 360 window: x = (640 - 176) / 2 +
        // 8 + 4 = 244 and y = (360 - 166) / 2 + 17 + 4 = 118.
        int mouseX = (640 - 176) / 2 + 8 + 4;
        int mouseY = (360 - 166) / 2 + 17 + 4;
        List<String> tooltip = new ArrayList<>();
        // The drawing context subclass catches method_51434 calls and keeps only the one at the
        // mouse position, so no other tooltip can mix in.
        client.field_1755.method_25394(new class_332(client, client.method_22940().method_23000()) {
            @Override
            public void method_51434(class_327 textRenderer, List<class_2561> text, int x, int y) {
                if (x == mouseX && y == mouseY) {
                    text.forEach(line -> tooltip.add(line.method_10851()));
                }
            }
        }, mouseX, mouseY, 0.0F);
        // With shift held, the bullet tooltip reads name, blank, label, blank, then the bullet
        // text.
        assertEquals(List.of("item.openmodularturrets.ammo_bullet", "", T + "ammo.label", "", T + "ammo.bullet"),
                tooltip);
    }

    @Test
    void aFrameIsSeenFromWhereThePlayerStandsAndDrawsTheNearLeverAndTheFlyingArrow() {
        // Both recorders add to one list, so its order shows which was drawn first.
        List<Object> drawn = new ArrayList<>();
        class_5616.method_32144(ModBlockEntities.LEVER, context -> new LeverRenderer(context) {
            @Override
            public void method_3569(LeverBlockEntity lever, float partialTick, class_4587 poseStack,
                    class_4597 buffers, int packedLight, int packedOverlay) {
                drawn.add(lever);
                super.method_3569(lever, partialTick, poseStack, buffers, packedLight, packedOverlay);
            }
        });
        EntityRendererRegistry.register(ModEntities.ARROW, context -> new ArrowShapedRenderer<ArrowProjectile>(
                context, arrowTexture, 0) {
            @Override
            public void method_3936(ArrowProjectile arrow, float yaw, float partialTick, class_4587 poseStack,
                    class_4597 buffers, int light) {
                drawn.add(arrow);
                super.method_3936(arrow, yaw, partialTick, poseStack, buffers, light);
            }
        });
        class_3222 owner = game.join("Owner");
        owner.method_5814(-2.5, 64, -2.5);
        TurretBaseBlockEntity base = game.base(owner, pos);
        // The lever's centre is 64.5 blocks from the world's origin, beyond its renderer's 64.
        game.place(owner, ModItems.LEVER, pos.method_10093(class_2350.field_11043));
        owner.method_5660(true);
        game.use(owner, new class_1799(ModItems.TURRETS.get(TurretType.CROSSBOW_TURRET)), pos, class_2350.field_11036);
        owner.method_5660(false);
        base.getLogic().getEnergy().insert(100, false);
        // Eight arrows go straight into slot 0 as the crossbow's ammo.
        base.getInventory().method_5447(0, new class_1799(class_1802.field_8107, 8));
        class_1642 zombie = class_1299.field_6051.method_5883(game.world);
        zombie.method_5814(6.5, 64, 0.5);
        game.world.method_8649(zombie);
        ArrowProjectile flying = null;
        // The loop stops on the first tick the server world holds an ArrowProjectile, so the arrow
        // is still in flight when the frame is rendered.
        for (int i = 0; i < 60 && flying == null; i++) {
            client.method_1574();
            game.tick(1);
            flying = game.world.getEntities().stream().filter(ArrowProjectile.class::isInstance)
                    .map(ArrowProjectile.class::cast).findFirst().orElse(null);
        }
        client.method_1523(false);

        // The lever is drawn first and then the arrow; the lever is drawn only because distance is
        // measured from where the player stands.
        assertEquals(2, drawn.size(), drawn::toString);
        class_1297 arrow = (class_1297) drawn.get(1);
        // The drawn arrow must belong to the client's world (field_1687), not to the server's.
        assertTrue(arrow.method_37908() == client.field_1687, "the client's copy is drawn");
        // Its position must equal the server arrow's, showing the client copy is in sync.
        assertEquals(flying.method_19538(), arrow.method_19538());

        // Once the server's arrow is gone, so is the client's.
        for (int i = 0; i < 60 && !flying.method_31481(); i++) {
            game.tick(1);
        }
        assertTrue(arrow.method_31481());
    }
}
