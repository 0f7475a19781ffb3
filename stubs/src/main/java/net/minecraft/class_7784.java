/* Stand-in for Minecraft 1.21.1 DataOutput (intermediary class_7784): the root folder generated data goes to. */
package net.minecraft;

import java.nio.file.Path;

public class class_7784 {
    private final Path path;

    public class_7784(Path path) {
        this.path = path;
    }

    /** Where a data-pack JSON file goes: {@code data/<namespace>/<directory>/<path>.json} (getResolver(DATA_PACK, directory).resolveJson(id)). */
    public Path resolveJson(String directory, class_2960 id) {
        return path.resolve("data").resolve(id.method_12836()).resolve(directory)
                .resolve(id.method_12832() + ".json");
    }
}
