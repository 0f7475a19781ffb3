/* Stand-in for Fabric API's FabricRecipeProvider: writes each exported recipe. */
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2446;
import net.minecraft.class_7225;
import net.minecraft.class_7403;

public abstract class FabricRecipeProvider extends class_2446 {
    public FabricRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
        super(output, registries);
    }

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        return registries.thenCompose(lookup -> {
            Set<String> generated = new HashSet<>();
            List<CompletableFuture<?>> writes = new ArrayList<>();
            method_10419((recipeId, recipe) -> {
                if (!generated.add(recipeId.toString())) {
                    throw new IllegalStateException("Duplicate recipe " + recipeId);
                }
                // Only recipe files are written; Fabric also writes the unlock advancement that
                // comes with each exported recipe.
                writes.add(class_2405.method_10320(writer, recipe, output.resolveJson("recipe", recipeId)));
            });
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String method_10321() {
        return "Recipes";
    }
}
