/* Stand-in for Minecraft 1.21.1 DataProvider (intermediary class_2405). */
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public interface class_2405 {
    /** Generates this provider's files through the writer. */
    CompletableFuture<?> method_10319(class_7403 writer);

    String method_10321();

    /** Writes the JSON pretty-printed with every object's keys sorted, so runs give the same bytes. */
    static CompletableFuture<?> method_10320(class_7403 writer, JsonElement json, Path path) {
        // The write runs at once on the calling thread, while Minecraft writes on a worker thread.
        // Keys sort only by name, while Minecraft puts "type" and then "parent" ahead of the rest.
        Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
        try {
            writer.write(path, gson.toJson(sorted(json)).getBytes(StandardCharsets.UTF_8));
            return CompletableFuture.completedFuture(null);
        } catch (IOException e) {
            return CompletableFuture.failedFuture(new UncheckedIOException(e));
        }
    }

    private static JsonElement sorted(JsonElement json) {
        if (json.isJsonObject()) {
            JsonObject copy = new JsonObject();
            List<Map.Entry<String, JsonElement>> entries = new ArrayList<>(json.getAsJsonObject().entrySet());
            entries.sort(Map.Entry.comparingByKey());
            for (Map.Entry<String, JsonElement> entry : entries) {
                copy.add(entry.getKey(), sorted(entry.getValue()));
            }
            return copy;
        }
        if (json.isJsonArray()) {
            JsonArray copy = new JsonArray();
            json.getAsJsonArray().forEach(element -> copy.add(sorted(element)));
            return copy;
        }
        return json;
    }
}
