/*
 * Checks config values during validation. The numeric methods clamp a value into a range and
 * return it, and the list methods return a new list keeping only the entries that pass a test.
 * Every fix logs a warning and sets a shared flag that changed() reports afterwards.
 */
package pellaren.openmodularturrets.config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_2960;

import pellaren.openmodularturrets.OMT;

/**
 * Clamps out-of-range values and removes invalid list entries while a {@link ConfigData} is
 * validated, warning about each fix and remembering whether anything had to be changed.
 */
final class ConfigValidator {
    /**
     * Set by any fix and never cleared, so one instance covers a single validation pass.
     */
    private boolean changed;

    boolean changed() {
        return changed;
    }

    int range(String name, int value, int min, int max) {
        if (value >= min && value <= max) {
            return value;
        }
        // For example, 150 in [0, 100] gives max(0, min(100, 150)) = 100.
        int fixed = Math.max(min, Math.min(max, value));
        warn(name, value, fixed, "[" + min + ", " + max + "]");
        return fixed;
    }

    int min(String name, int value, int min) {
        // Integer.MAX_VALUE as the upper bound leaves only the lower bound in effect.
        return range(name, value, min, Integer.MAX_VALUE);
    }

    double range(String name, double value, double min, double max) {
        // The negated comparisons are true for NaN, so the explicit NaN test is what rejects it.
        if (!Double.isNaN(value) && !(value < min) && !(value > max)) {
            return value;
        }
        // NaN has no place in the range, so it becomes min; infinities clamp to the nearer bound.
        double fixed = Double.isNaN(value) ? min : Math.max(min, Math.min(max, value));
        warn(name, value, fixed, "[" + min + ", " + max + "]");
        return fixed;
    }

    /**
     * Removes identifier entries that are not a valid resource location.
     */
    List<String> ids(String name, List<String> ids) {
        return filter(name, ids, entry -> class_2960.method_12829(entry) != null);
    }

    /**
     * Removes ammo entries that are not a {@code <item or #tag>} line with an optional
     * integer after a comma.
     */
    List<String> ammoEntries(String name, List<String> entries) {
        return filter(name, entries, entry -> {
            // Limit -1 keeps a trailing empty part, so "minecraft:arrow," yields two parts and
            // fails parseInt. "#c:arrows, 4" yields an id of c:arrows and an amount of 4.
            String[] parts = entry.split(",", -1);
            if (parts.length > 2) {
                return false;
            }
            String id = parts[0].trim();
            if (id.startsWith("#")) {
                id = id.substring(1);
            }
            if (class_2960.method_12829(id) == null) {
                return false;
            }
            if (parts.length == 2) {
                try {
                    Integer.parseInt(parts[1].trim());
                } catch (NumberFormatException e) {
                    return false;
                }
            }
            return true;
        });
    }

    private List<String> filter(String name, List<String> entries, Predicate<String> valid) {
        List<String> result = new ArrayList<>();
        // A missing list counts as a change and becomes empty.
        if (entries == null) {
            changed = true;
            return result;
        }
        for (String entry : entries) {
            // Null entries are dropped without calling the predicate, and kept entries stay in
            // order.
            if (entry != null && valid.test(entry)) {
                result.add(entry);
                continue;
            }
            changed = true;
            OMT.LOGGER.warn("Config: removed invalid entry '{}' from {}", entry, name);
        }
        return result;
    }

    private void warn(String name, Object value, Object fixed, String range) {
        changed = true;
        OMT.LOGGER.warn("Config: {} = {} is outside {}, using {}", name, value, range, fixed);
    }
}
