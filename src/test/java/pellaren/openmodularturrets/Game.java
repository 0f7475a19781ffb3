package pellaren.openmodularturrets;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.UUID;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;
import net.fabricmc.fabric.impl.networking.Loopback;
import net.fabricmc.loader.impl.StandInLauncher;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.registry.ModItems;

/**
 * The mod as the loader starts it (main, then client entrypoints, once per test JVM, with a fresh
 * config folder), and a stand-in server with one world for each test.
 */
public final class Game {
    public static final Path CONFIG_DIR = Path.of("target", "test-config");

    static {
        // The folder is deleted before fabric.configDir points at it and the launcher starts, so
        // the entrypoints read no config left by an earlier run. This block runs once per JVM, so
        // all tests share one config.
        deleteTree(CONFIG_DIR);
        System.setProperty("fabric.configDir", CONFIG_DIR.toString());
        StandInLauncher.start(true);
    }

    private final class_2487 save;
    public final MinecraftServer server;
    public final class_3218 world;

    public Game() {
        // An empty save, so the server starts a fresh world.
        this(new class_2487());
    }

    private Game(class_2487 save) {
        this.save = save;
        // The save compound is kept so that reload() starts the next server on the data this one
        // wrote into it.
        this.server = new MinecraftServer(save);
        this.world = server.method_30002();
    }

    /** The client leaves and the server stops, saving its world; a new server is started on that save. */
    public Game reload() {
        // The client connection is closed before the server stops, so no loopback points at a
        // stopped server.
        leave();
        server.stop();
        return new Game(save);
    }

    /** A player joins the server; the first one is connected to the client through the loopback. */
    public class_3222 join(String name) {
        // The UUID comes from the name alone, so a player who joins again under the same name
        // after reload() is the same owner.
        class_3222 player = new class_3222(world, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        server.method_3760().addPlayer(player);
        // Only the first player to join gets the client connection; later players exist on the
        // server only.
        if (!Loopback.isOpen()) {
            Loopback.open(server, player, class_310.method_1551());
        }
        return player;
    }

    /** Ends the client connection, so that the next test's first player gets it. */
    public void leave() {
        Loopback.close();
    }

    /** The player holds the stack and uses it on the given face of the block at pos. */
    public class_1269 use(class_3222 player, class_1799 stack, class_2338 pos, class_2350 face) {
        player.method_6122(class_1268.field_5808, stack);
        // The hit point is the block's vector moved half a block along each of the face's three
        // offsets.
        class_243 hit = class_243.method_24953(pos).method_1031(face.method_10148() * 0.5, face.method_10164() * 0.5,
                face.method_10165() * 0.5);
        return world.useBlock(player, class_1268.field_5808, new class_3965(hit, face, pos, false));
    }

    /** The player places a block item at pos, which holds air. */
    public void place(class_3222 player, class_1935 item, class_2338 pos) {
        use(player, new class_1799(item), pos, class_2350.field_11036);
    }

    /** A tier-one base placed by the player, ticked once. */
    public TurretBaseBlockEntity base(class_3222 player, class_2338 pos) {
        place(player, ModItems.TURRET_BASE_TIER_ONE, pos);
        // One tick, so the base has run its first tick before the caller reads it.
        tick(1);
        return (TurretBaseBlockEntity) world.method_8321(pos);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    static void deleteTree(Path root) {
        if (!Files.exists(root)) {
            return;
        }
        try (Stream<Path> paths = Files.walk(root)) {
            // Reverse order puts every child path before its parent, so each directory is empty
            // when it is deleted.
            for (Path path : paths.sorted(Comparator.reverseOrder()).toList()) {
                Files.delete(path);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
