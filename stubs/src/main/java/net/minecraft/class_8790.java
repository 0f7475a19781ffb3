/* Stand-in for Minecraft 1.21.1 RecipeExporter (intermediary class_8790); takes the recipe as JSON. */
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_8790 {
    void accept(class_2960 recipeId, JsonObject recipe);
}
