/* Stand-in for Minecraft 1.21.1 RecipeProvider (intermediary class_2446). */
package net.minecraft;

import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public abstract class class_2446 implements class_2405 {
    protected final class_7784 output;
    protected final CompletableFuture<class_7225.class_7874> registries;

    public class_2446(class_7784 output, CompletableFuture<class_7225.class_7874> registries) {
        this.output = output;
        this.registries = registries;
    }

    /** Hands every recipe to the exporter. */
    public abstract void method_10419(class_8790 exporter);

    /** conditionsFromItem: met once the player holds the item. */
    public static class_175 method_10426(class_1935 item) {
        return inventoryChanged(class_7923.field_41178.method_10221(item.method_8389()).toString());
    }

    /** conditionsFromTag: met once the player holds any item of the tag. */
    public static class_175 method_10420(class_6862<class_1792> tag) {
        return inventoryChanged("#" + tag.comp_327());
    }

    private static class_175 inventoryChanged(String items) {
        JsonObject predicate = new JsonObject();
        predicate.addProperty("items", items);
        JsonArray predicates = new JsonArray();
        predicates.add(predicate);
        JsonObject conditions = new JsonObject();
        conditions.add("items", predicates);
        return new class_175("minecraft:inventory_changed", conditions);
    }
}
