/* Stand-in for Fabric Loader's FabricLoader. */
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public interface FabricLoader {
    static FabricLoader getInstance() {
        // New instance per call, unlike Fabric's singleton.
        return () -> {
            Path dir = Path.of(System.getProperty("fabric.configDir", "run/config")).toAbsolutePath();
            try {
                Files.createDirectories(dir);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return dir;
        };
    }

    /** The folder of config files: the system property fabric.configDir, by default run/config (created). */
    Path getConfigDir();
}
