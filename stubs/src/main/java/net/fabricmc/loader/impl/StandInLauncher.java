/* Stand-in for the Fabric loader's start: reads each fabric.mod.json on the class path and calls the mods' entrypoints. */
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7877;

public final class StandInLauncher {
    private StandInLauncher() {
    }

    /** No arguments: start as a client (main, then client entrypoints). {@code --datagen <dir>}: generate data into dir. */
    public static void main(String[] args) {
        if (args.length == 0) {
            start(true);
        } else if (args.length == 2 && args[0].equals("--datagen")) {
            runDatagen(Path.of(args[1]));
        } else {
            throw new IllegalArgumentException("Usage: StandInLauncher [--datagen <output dir>]");
        }
    }

    /** Calls every mod's main entrypoints, then, for a client, every mod's client entrypoints. */
    public static void start(boolean client) {
        List<JsonObject> mods = readMods();
        for (JsonObject mod : mods) {
            for (ModInitializer initializer : entrypoints(mod, "main", ModInitializer.class)) {
                initializer.onInitialize();
            }
        }
        if (client) {
            for (JsonObject mod : mods) {
                for (ClientModInitializer initializer : entrypoints(mod, "client", ClientModInitializer.class)) {
                    initializer.onInitializeClient();
                }
            }
        }
    }

    /**
     * Calls every mod's main entrypoints, then runs each fabric-datagen entrypoint: it adds its providers,
     * its buildRegistry fills the registry lookup the providers get, and the providers write into output.
     */
    public static void runDatagen(Path output) {
        start(false);
        for (JsonObject mod : readMods()) {
            String modId = mod.get("id").getAsString();
            for (DataGeneratorEntrypoint entrypoint : entrypoints(mod, "fabric-datagen", DataGeneratorEntrypoint.class)) {
                CompletableFuture<class_7225.class_7874> registries = new CompletableFuture<>();
                FabricDataGenerator generator = new FabricDataGenerator(output, modId, registries);
                entrypoint.onInitializeDataGenerator(generator);
                class_7877 registryBuilder = new class_7877();
                entrypoint.buildRegistry(registryBuilder);
                registries.complete(registryBuilder.createWrapperLookup());
                generator.run(class_7403.UNCACHED);
            }
        }
    }

    private static List<JsonObject> readMods() {
        try {
            List<JsonObject> mods = new ArrayList<>();
            for (URL url : Collections.list(StandInLauncher.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
            if (mods.isEmpty()) {
                throw new IllegalStateException("No fabric.mod.json on the class path");
            }
            return mods;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** An entry is a class name, or an object whose "value" is one; each class is made with its no-argument constructor. */
    private static <T> List<T> entrypoints(JsonObject mod, String name, Class<T> type) {
        List<T> instances = new ArrayList<>();
        JsonObject all = mod.getAsJsonObject("entrypoints");
        if (all == null || !all.has(name)) {
            return instances;
        }
        for (JsonElement entry : all.getAsJsonArray(name)) {
            // Only plain class names work here: Fabric also accepts "Class::member" entries and
            // honours an object's "adapter", which this ignores.
            String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
            try {
                Class<?> cls = Class.forName(className, true, StandInLauncher.class.getClassLoader());
                instances.add(type.cast(cls.getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + name + " entrypoint " + className, e);
            }
        }
        return instances;
    }
}
