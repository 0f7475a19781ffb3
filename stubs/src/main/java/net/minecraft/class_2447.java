/* Stand-in for Minecraft 1.21.1 ShapedRecipeJsonBuilder (intermediary class_2447). */
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class class_2447 {
    private final class_7800 category;
    private final class_1792 output;
    private final int count;
    private final List<String> pattern = new ArrayList<>();
    private final Map<Character, JsonObject> inputs = new LinkedHashMap<>();
    private final Map<String, class_175> criteria = new LinkedHashMap<>();

    private class_2447(class_7800 category, class_1935 output, int count) {
        this.category = category;
        this.output = output.method_8389();
        this.count = count;
    }

    public static class_2447 method_10437(class_7800 category, class_1935 output) {
        return new class_2447(category, output, 1);
    }

    public static class_2447 method_10436(class_7800 category, class_1935 output, int count) {
        return new class_2447(category, output, count);
    }

    /** Binds the symbol to any item of the tag. */
    public class_2447 method_10433(Character c, class_6862<class_1792> tag) {
        JsonObject ingredient = new JsonObject();
        ingredient.addProperty("tag", tag.comp_327().toString());
        return input(c, ingredient);
    }

    /** Binds the symbol to one item. */
    public class_2447 method_10434(Character c, class_1935 item) {
        JsonObject ingredient = new JsonObject();
        ingredient.addProperty("item", class_7923.field_41178.method_10221(item.method_8389()).toString());
        return input(c, ingredient);
    }

    private class_2447 input(Character c, JsonObject ingredient) {
        if (inputs.containsKey(c)) {
            throw new IllegalArgumentException("Symbol '" + c + "' is given twice");
        }
        if (c == ' ') {
            throw new IllegalArgumentException("A space stands for an empty cell and cannot be given an item");
        }
        inputs.put(c, ingredient);
        return this;
    }

    public class_2447 method_10439(String row) {
        if (!pattern.isEmpty() && row.length() != pattern.get(0).length()) {
            throw new IllegalArgumentException("Rows of a pattern differ in width");
        }
        pattern.add(row);
        return this;
    }

    public class_2447 method_10429(String name, class_175 criterion) {
        criteria.put(name, criterion);
        return this;
    }

    /** offerTo: the recipe is named after its result item. */
    public void method_10431(class_8790 exporter) {
        class_2960 id = class_7923.field_41178.method_10221(output);
        validate(id);

        JsonObject key = new JsonObject();
        inputs.forEach((c, ingredient) -> key.add(String.valueOf(c), ingredient));
        JsonArray rows = new JsonArray();
        pattern.forEach(rows::add);
        JsonObject result = new JsonObject();
        result.addProperty("id", id.toString());
        result.addProperty("count", count);
        JsonObject recipe = new JsonObject();
        recipe.addProperty("type", "minecraft:crafting_shaped");
        recipe.addProperty("category", craftingCategory());
        recipe.add("key", key);
        recipe.add("pattern", rows);
        recipe.add("result", result);

        // Only the recipe reaches the exporter. The criteria are checked but never written,
        // whereas Minecraft builds an unlock advancement from them and exports it with the recipe.
        exporter.accept(id, recipe);
    }

    private void validate(class_2960 id) {
        if (criteria.isEmpty()) {
            throw new IllegalStateException("Recipe " + id + " has no unlock criterion");
        }
        if (pattern.isEmpty() || pattern.size() > 3 || pattern.get(0).isEmpty() || pattern.get(0).length() > 3) {
            throw new IllegalStateException("Recipe " + id + " needs a pattern of 1 to 3 rows of 1 to 3 symbols");
        }
        Set<Character> unused = new LinkedHashSet<>(inputs.keySet());
        for (String row : pattern) {
            for (char c : row.toCharArray()) {
                if (c != ' ' && !inputs.containsKey(c)) {
                    throw new IllegalStateException("Recipe " + id + " has no item for symbol '" + c + "'");
                }
                unused.remove(c);
            }
        }
        if (!unused.isEmpty()) {
            throw new IllegalStateException("Recipe " + id + " gives items for symbols it never uses: " + unused);
        }
    }

    /** The crafting book tab: building blocks go to "building", combat to "equipment", the rest to "misc". */
    private String craftingCategory() {
        // Only these two categories get their own tab here. Minecraft also files tools under
        // "equipment" and redstone under "redstone".
        return switch (category) {
            case field_40634 -> "building";
            case field_40639 -> "equipment";
            default -> "misc";
        };
    }
}
