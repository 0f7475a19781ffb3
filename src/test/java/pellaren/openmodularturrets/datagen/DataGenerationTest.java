/*
 * Runs the mod's data generation in a child JVM and checks what it writes: a shaped recipe, a
 * block loot table, the walls tag and each damage type's message id are read back as JSON, and
 * then the whole output tree must equal the committed src/main/generated, file for file.
 */
package pellaren.openmodularturrets.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pellaren.openmodularturrets.registry.ModDamageTypes;

class DataGenerationTest {
    /**
     * The loader's datagen run starts the game anew, so it runs in its own JVM, as the README's
     * command does, through the fabric-datagen entrypoint that fabric.mod.json declares.
     */
    @Test
    void datagenWritesWhatTheProvidersDescribeAndMatchesTheCommittedData(@TempDir Path dir) throws Exception {
        Path out = dir.resolve("generated");
        // Surefire's property carries the test class path when Maven runs the tests; otherwise the
        // JVM's own class path is used.
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        // The child uses the same Java installation and a config directory inside the temp dir;
        // inheritIO shows its log in the test output.
        Process run = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dfabric.configDir=" + dir.resolve("config"), "-cp", classPath,
                "net.fabricmc.loader.impl.StandInLauncher", "--datagen", out.toString()).inheritIO().start();
        // A non-zero exit fails here, before any file is read.
        assertEquals(0, run.waitFor());

        Path data = out.resolve("data");
        JsonObject recipe = read(data.resolve("openmodularturrets/recipe/turret_base_tier_one.json"));
        assertEquals("minecraft:crafting_shaped", recipe.get("type").getAsString());
        assertEquals("openmodularturrets:turret_base_tier_one",
                recipe.getAsJsonObject("result").get("id").getAsString());
        assertEquals(3, recipe.getAsJsonArray("pattern").size());

        JsonObject loot = read(data.resolve("openmodularturrets/loot_table/blocks/turret_base_tier_one.json"));
        assertTrue(loot.toString().contains("\"name\":\"openmodularturrets:turret_base_tier_one\""));

        String walls = read(data.resolve("minecraft/tags/block/walls.json")).getAsJsonArray("values").toString();
        assertTrue(walls.contains("openmodularturrets:wall_tier_one") && walls.contains("openmodularturrets:wall_tier_five"));

        for (var key : ModDamageTypes.all()) {
            JsonObject type = read(data.resolve(key.method_29177().method_12836() + "/damage_type/"
                    + key.method_29177().method_12832() + ".json"));
            // Each damage type's file must hold the message id ModDamageTypes.create builds for
            // its key.
            assertEquals(ModDamageTypes.create(key).msgId(), type.get("message_id").getAsString());
        }

        // Contents are compared as text, so any whitespace change counts; the sorted maps make the
        // failure diff list files by relative path.
        assertEquals(files(Path.of("src/main/generated")), files(out), "src/main/generated is not what datagen writes");
    }

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    /**
     * Keys are paths relative to root, so trees in different places compare equal; directories are
     * skipped, so an empty folder makes no difference.
     */
    private static Map<String, String> files(Path root) throws IOException {
        Map<String, String> files = new TreeMap<>();
        try (Stream<Path> paths = Files.walk(root)) {
            for (Path file : paths.filter(Files::isRegularFile).toList()) {
                files.put(root.relativize(file).toString(), Files.readString(file));
            }
        }
        return files;
    }
}
