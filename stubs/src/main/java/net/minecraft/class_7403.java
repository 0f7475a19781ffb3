/* Stand-in for Minecraft 1.21.1 DataWriter (intermediary class_7403); the content hash argument is left out. */
package net.minecraft;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public interface class_7403 {
    /** Writes straight to disk, creating the folders. */
    class_7403 UNCACHED = (path, data) -> {
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    };

    void write(Path path, byte[] data) throws IOException;
}
