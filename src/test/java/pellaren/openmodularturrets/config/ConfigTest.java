/*
 * Tests the mod's JSON config file and the copy a server sends to joining players. The first test
 * compares the written defaults with a fresh ConfigData. It then edits the file with bad entries,
 * reloads, and checks what is kept, clamped, replaced or dropped, and what is written back. The
 * second test shows OMTConfig.get returning a received copy for a guest but the local object for
 * the host. It restores the shared state in finally blocks.
 */
package pellaren.openmodularturrets.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import net.fabricmc.fabric.impl.networking.Loopback;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.Game;

/** The config file the mod writes and reads, and the copy a server sends its players. */
class ConfigTest {
    private final Game game = new Game();
    /**
     * The file the mod reads and writes in the game's config directory.
     */
    private final Path file = Game.CONFIG_DIR.resolve("openmodularturrets.json");

    @AfterEach
    void leave() {
        game.leave();
    }

    private JsonObject read() throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    @Test
    void firstStartWritesTheDefaultsAndAnEditedFileIsReadBackWithBadValuesFixed() throws IOException {
        // On first start the file holds exactly the Gson form of a default ConfigData.
        assertEquals(new Gson().toJsonTree(new ConfigData()), read());

        JsonObject json = read();
        JsonObject turrets = json.getAsJsonObject("turrets");
        // The edits cover a valid value (9), an out-of-range one (3.0), two of the wrong type, and
        // a key the config does not know.
        turrets.addProperty("turretWarningDistance", 9);
        turrets.addProperty("turretSoundVolume", 3.0);
        turrets.getAsJsonObject("types").getAsJsonObject("laser_turret").addProperty("baseRange", "far");
        json.getAsJsonObject("miscellaneous").addProperty("solarPanelAddonGen", "lots");
        json.addProperty("unknown", true);
        Files.writeString(file, json.toString());
        try {
            OMTConfig.load();
            ConfigData config = OMTConfig.get();
            assertEquals(9, config.turrets.turretWarningDistance);
            assertEquals(1.0, config.turrets.turretSoundVolume, "clamped into range");
            // Values of the wrong type do not load. They come back as 24 for the laser's baseRange
            // and 5 for solar generation.
            assertEquals(24, config.turrets.types.get("laser_turret").baseRange);
            assertEquals(5, config.miscellaneous.solarPanelAddonGen);
            // The file is rewritten with the fixes.
            JsonObject written = read();
            assertEquals(9, written.getAsJsonObject("turrets").get("turretWarningDistance").getAsInt());
            assertEquals(5, written.getAsJsonObject("miscellaneous").get("solarPanelAddonGen").getAsInt());
            // The rewritten file keeps only known keys, so "unknown" is gone.
            assertFalse(written.has("unknown"));
        } finally {
            // Deleting the file and reloading repeats the first-start path, so later tests see the
            // default file again.
            Files.delete(file);
            OMTConfig.load();
        }
    }

    @Test
    void aJoiningPlayerGetsTheServersConfigUntilItLeavesButTheHostDoesNot() {
        ConfigData local = OMTConfig.get();
        // Changes the local config object itself, which is shared with later tests.
        local.turrets.turretWarningDistance = 7;
        try {
            game.join("Guest");
            // A guest receives a separate copy, and the 7 set above travels inside it.
            assertNotSame(local, OMTConfig.get());
            assertEquals(7, OMTConfig.get().turrets.turretWarningDistance);
            game.leave();
            // Leaving restores the very same local object.
            assertSame(local, OMTConfig.get());

            // An integrated server whose host player is linked to this client by loopback keeps
            // using the local config, with no received copy.
            GameProfile host = new GameProfile(UUID.randomUUID(), "Host");
            MinecraftServer integrated = new MinecraftServer(host);
            class_3222 player = new class_3222(integrated.method_30002(), host);
            integrated.method_3760().addPlayer(player);
            Loopback.open(integrated, player, class_310.method_1551());
            assertSame(local, OMTConfig.get());
        } finally {
            // Puts back the value the shared object held before the test changed it.
            local.turrets.turretWarningDistance = 5;
        }
    }
}
