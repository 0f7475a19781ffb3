/* Stand-in for Fabric API's FabricBlockLootTableProvider: writes one block loot table per added drop. */
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7788;
import net.minecraft.class_7923;

public abstract class FabricBlockLootTableProvider extends class_7788 implements class_2405 {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registries;

    protected FabricBlockLootTableProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
        this.output = output;
        this.registries = registries;
    }

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        return registries.thenCompose(lookup -> {
            method_10379();
            List<CompletableFuture<?>> writes = new ArrayList<>();
            getDrops().forEach((block, item) -> {
                class_2960 blockId = class_7923.field_41175.method_10221(block);
                class_2960 tableId = class_2960.method_60655(blockId.method_12836(), "blocks/" + blockId.method_12832());
                // Each block gets this same fixed self-drop table for its item; Fabric encodes the
                // full tables the generator builds, whatever their pools, functions and
                // conditions.
                writes.add(class_2405.method_10320(writer, dropsItself(tableId, class_7923.field_41178.method_10221(item)),
                        output.resolveJson("loot_table", tableId)));
            });
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    /** One roll of the item, kept only if the block survives an explosion. */
    private static JsonObject dropsItself(class_2960 tableId, class_2960 itemId) {
        JsonObject entry = new JsonObject();
        entry.addProperty("type", "minecraft:item");
        entry.addProperty("name", itemId.toString());
        JsonArray entries = new JsonArray();
        entries.add(entry);
        JsonObject survives = new JsonObject();
        survives.addProperty("condition", "minecraft:survives_explosion");
        JsonArray conditions = new JsonArray();
        conditions.add(survives);
        JsonObject pool = new JsonObject();
        pool.addProperty("rolls", 1.0);
        pool.addProperty("bonus_rolls", 0.0);
        pool.add("entries", entries);
        pool.add("conditions", conditions);
        JsonArray pools = new JsonArray();
        pools.add(pool);
        JsonObject table = new JsonObject();
        table.addProperty("type", "minecraft:block");
        table.add("pools", pools);
        table.addProperty("random_sequence", tableId.toString());
        return table;
    }

    @Override
    public String method_10321() {
        return "Block Loot Tables";
    }
}
