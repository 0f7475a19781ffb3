package pellaren.openmodularturrets.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3222;

import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.compat.network.NetworkCompat;
import pellaren.openmodularturrets.network.ConfigSyncPacket;
import pellaren.openmodularturrets.network.OMTPackets;

/**
 * Loads {@code config/openmodularturrets.json} against the current defaults: missing keys
 * take their defaults, unknown keys are removed with a warning, values of the wrong type
 * fall back to the default, invalid values are fixed by validation, and the file is
 * rewritten whenever anything changed.
 *
 * <p>Joining players other than the host who can receive it are sent the server's config
 * ({@link ConfigSyncPacket}). A config received from a server is used through {@link #get()}
 * but never stored as the local one.</p>
 */
public final class OMTConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private static final String FILE_NAME = "openmodularturrets.json";

    //The config read from this side's file; a config sent by a server never replaces it.
    private static ConfigData local = new ConfigData();
    //The config in use: the local one or the one a server sent.
    private static volatile ConfigData active = local;

    private OMTConfig() {}

    /**
     * The config in use: the one sent by the server if one was applied, otherwise the local file.
     */
    public static ConfigData get() {
        return active;
    }

    public static void init() {
        load();
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            //The logical server's own player: the ruleset is already the file it loads.
            if (server.method_19466(player.method_7334())) {
                return;
            }
            //A vanilla client cannot handle a packet it never registered.
            if (NetworkCompat.canSend(player, OMTPackets.CONFIG_SYNC)) {
                // The local config is sent, never a config this side received, so a host cannot
                // forward another server's ruleset.
                NetworkCompat.sendToPlayer(player, OMTPackets.CONFIG_SYNC, new ConfigSyncPacket(GSON.toJson(local)));
            }
        });
    }

    /** Re-reads the file. */
    public static void load() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
        ConfigData data;
        boolean changed;
        if (Files.exists(path)) {
            JsonElement json;
            try (Reader reader = Files.newBufferedReader(path)) {
                json = JsonParser.parseReader(reader);
            } catch (Exception e) {
                //An unreadable file is not written over; the defaults are used in memory instead.
                OMT.LOGGER.error("Could not read {}, using defaults (the file is left untouched)", path, e);
                // Both fields are reset so that a server config applied earlier does not stay
                // active.
                local = active = new ConfigData();
                return;
            }
            ParseResult result = parse(json);
            data = result.data();
            changed = result.changed();
        } else {
            data = new ConfigData();
            // A missing file is always written out with defaults.
            changed = true;
        }
        if (changed) {
            try {
                // Write failures only log; the parsed data is still used in memory.
                Files.createDirectories(path.getParent());
                Files.writeString(path, GSON.toJson(data));
            } catch (IOException e) {
                OMT.LOGGER.error("Could not write {}", path, e);
            }
        }
        // The server's active config is replaced too, so reloading always switches back to the
        // local file.
        active = local = data;
    }

    /** Parses a ruleset received from a server without storing it as the local config. */
    public static void applyServerConfig(String json) {
        try {
            // If parsing throws, active is left as it was, which may still be an earlier server
            // config rather than the local one.
            active = parse(JsonParser.parseString(json)).data();
        } catch (Exception e) {
            OMT.LOGGER.error("Received an invalid config from the server, keeping the local one", e);
        }
    }

    /** Falls back to the config of the local file. */
    public static void useLocalConfig() {
        active = local;
    }

    private record ParseResult(ConfigData data, boolean changed) {}

    private static ParseResult parse(JsonElement json) {
        // The defaults come from a fresh ConfigData each time, so new fields get their defaults
        // and the file learns about them.
        JsonObject defaults = GSON.toJsonTree(new ConfigData()).getAsJsonObject();
        boolean[] changed = new boolean[1];
        // A root that is not an object is replaced entirely by the defaults, and every user value
        // is lost.
        JsonElement merged = json.isJsonObject()
                ? merge(defaults, json.getAsJsonObject(), "", changed)
                : defaults;
        if (!json.isJsonObject()) {
            OMT.LOGGER.warn("Config: root is not a JSON object, using defaults");
            changed[0] = true;
        }
        // Gson sees only the merged tree, so every field has a value of the expected JSON kind
        // before validation runs.
        ConfigData data = GSON.fromJson(merged, ConfigData.class);
        ConfigValidator validator = new ConfigValidator();
        data.validate(validator);
        // The file is rewritten if the merge changed anything or the validator fixed any value.
        return new ParseResult(data, changed[0] || validator.changed());
    }

    /**
     * Merges the user's values into the current defaults, flagging missing, mistyped and
     * unknown keys as changes.
     */
    private static JsonObject merge(JsonObject defaults, JsonObject user, String path, boolean[] changed) {
        JsonObject result = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : defaults.entrySet()) {
            String key = entry.getKey();
            JsonElement def = entry.getValue();
            JsonElement value = user.get(key);
            if (value == null) {
                changed[0] = true;
                result.add(key, def);
                continue;
            }
            // Nested objects are merged key by key, so the user keeps valid sub-values while
            // missing sub-keys are filled in.
            if (def.isJsonObject() && value.isJsonObject()) {
                result.add(key, merge(def.getAsJsonObject(), value.getAsJsonObject(), path + key + ".", changed));
                continue;
            }
            // Only the JSON kind is compared; the validator checks ranges afterwards.
            if (sameType(def, value)) {
                result.add(key, value);
                continue;
            }
            OMT.LOGGER.warn("Config: {}{} has the wrong type, using the default {}", path, key, def);
            changed[0] = true;
            result.add(key, def);
        }
        // Unknown keys are not copied into the result, so the rewrite drops them.
        for (String key : user.keySet()) {
            if (!defaults.has(key)) {
                OMT.LOGGER.warn("Config: removed unknown key {}{}", path, key);
                changed[0] = true;
            }
        }
        return result;
    }

    private static boolean sameType(JsonElement defaultValue, JsonElement userValue) {
        // An array default only checks that the user value is an array; the entries are filtered
        // later by the validator.
        if (defaultValue.isJsonArray()) {
            return userValue.isJsonArray();
        }
        if (defaultValue.isJsonPrimitive() && userValue.isJsonPrimitive()) {
            JsonPrimitive defaultPrimitive = defaultValue.getAsJsonPrimitive();
            JsonPrimitive userPrimitive = userValue.getAsJsonPrimitive();
            // A number where a string is expected, or the reverse, counts as a mismatch even
            // though Gson could convert it.
            return defaultPrimitive.isBoolean() == userPrimitive.isBoolean()
                    && defaultPrimitive.isNumber() == userPrimitive.isNumber()
                    && defaultPrimitive.isString() == userPrimitive.isString();
        }
        //Mismatched kinds, e.g. an object where a primitive is expected
        return false;
    }
}
