/*
 * The host's part, and no more: the stand-in loader starts the mod, then a stand-in world in which a
 * player sets up a tier-one base with a lever and a crossbow turret, loads arrows, powers it with the
 * lever, and a zombie comes in range. Run it with the README's start command.
 */
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.fabricmc.fabric.impl.networking.Loopback;
import net.fabricmc.loader.impl.StandInLauncher;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1299;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_339;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModItems;

public class StartExample {
    public static void main(String[] args) {
        // Runs the mod's initializer before any world exists, so registries such as ModItems are
        // filled when the stacks below are built.
        StandInLauncher.start(true);
        MinecraftServer server = new MinecraftServer();
        var world = server.method_30002();
        GameProfile profile = new GameProfile(UUID.randomUUID(), "Alex");
        class_3222 player = new class_3222(world, profile);
        server.method_3760().addPlayer(player);
        class_310 client = class_310.method_1551();
        // Links the server, the player and the client so that what the server sends, such as the
        // base's screen, reaches client.field_1755 later on.
        Loopback.open(server, player, client);

        // The base sits at x 0, y 64, z 0. The lever goes on its north neighbour and the turret on
        // its top face.
        class_2338 basePos = new class_2338(0, 64, 0);
        use(player, new class_1799(ModItems.TURRET_BASE_TIER_ONE), basePos, class_2350.field_11036);
        use(player, new class_1799(ModItems.LEVER), basePos.method_10093(class_2350.field_11043), class_2350.field_11036);
        // Sneaking is held only for the turret. TurretBaseBlock.onUse returns field_5811 for a
        // sneaking player, which leaves the click free to place the turret instead of opening the
        // menu.
        player.method_5660(true);
        use(player, new class_1799(ModItems.TURRETS.get(TurretType.CROSSBOW_TURRET)), basePos, class_2350.field_11036);
        player.method_5660(false);
        server.tick();
        // The tick comes first. An ownerless base breaks on its first server tick, so finding it
        // here with an owner shows that the placement set one.
        TurretBaseBlockEntity base = (TurretBaseBlockEntity) world.method_8321(basePos);
        System.out.println("Placed a tier-one base owned by " + base.getTrustManager().getOwner().name()
                + ", a lever on its north side and a crossbow turret on top");

        // The player opens the base and shift-clicks arrows from the hotbar into its ammo slots.
        player.method_31548().method_5447(1, new class_1799(class_1802.field_8107, 32));
        use(player, class_1799.field_8037, basePos, class_2350.field_11034);
        player.field_7512.method_7593(1, 0, class_1713.field_7794, player);
        player.method_7346();
        // Twenty lever uses with ten ticks after each give the base 200 server ticks before its
        // energy and arrow count are printed.
        for (int turn = 0; turn < 20; turn++) {
            use(player, class_1799.field_8037, basePos.method_10093(class_2350.field_11043), class_2350.field_11036);
            for (int i = 0; i < 10; i++) {
                server.tick();
            }
        }
        System.out.println("Lever turned: energy " + base.getLogic().getEnergy().getAmount() + ", arrows "
                + base.getLogic().getAmmoLevel(TurretType.CROSSBOW_TURRET));

        // At x 4.5 the zombie stands 4 blocks east of the base's centre at x 0.5, on the same
        // level.
        class_1309 zombie = (class_1309) class_1299.field_6051.method_5883(world);
        zombie.method_5814(4.5, 64, 0.5);
        world.method_8649(zombie);
        System.out.println("A zombie comes in range, health " + zombie.method_6032());
        int shots = 0;
        float health = zombie.method_6032();
        for (int tick = 1; tick <= 400 && !zombie.method_29504(); tick++) {
            server.tick();
            // Any entity that is neither of the zombie's type nor of type field_6097 counts as an
            // arrow. A count above last tick's, such as 1 after 0, is a shot, and the baseline
            // follows the count down when arrows vanish.
            long arrows = world.getEntities().stream().filter(e -> e.method_5864() != class_1299.field_6051
                    && e.method_5864() != class_1299.field_6097).count();
            if (arrows > shots) {
                System.out.println("tick " + tick + ": the turret shoots");
            }
            shots = (int) arrows;
            if (zombie.method_6032() != health) {
                health = zombie.method_6032();
                System.out.println("tick " + tick + ": the zombie is hit, health " + health);
            }
        }
        System.out.println(zombie.method_29504() ? "The zombie dies" : "The zombie survives");
        System.out.println("Base: energy " + base.getLogic().getEnergy().getAmount() + ", arrows "
                + base.getLogic().getAmmoLevel(TurretType.CROSSBOW_TURRET) + ", kills " + base.getLogic().getKills());

        // Using the base again opens its screen on the client.
        use(player, class_1799.field_8037, basePos, class_2350.field_11034);
        // field_1755 holds the screen the client opened from the base's menu; only its button
        // widgets are listed.
        System.out.println("Screen " + client.field_1755.getClass().getSimpleName() + ", buttons:");
        client.field_1755.method_25396().stream().filter(class_339.class::isInstance)
                .forEach(widget -> System.out.println("  " + ((class_339) widget).method_25369().method_10851()));
        Loopback.close();
    }

    /**
     * Clicks a face with the stack in the main hand, aiming at that face's middle. For the base's
     * top face, direction (0, 1, 0), the hit lands at (0.5, 65.0, 0.5).
     */
    private static void use(class_3222 player, class_1799 stack, class_2338 pos, class_2350 face) {
        player.method_6122(class_1268.field_5808, stack);
        class_243 hit = class_243.method_24953(pos).method_1031(face.method_10148() * 0.5, face.method_10164() * 0.5,
                face.method_10165() * 0.5);
        player.method_51469().useBlock(player, class_1268.field_5808, new class_3965(hit, face, pos, false));
    }
}
