/* Stand-in for Minecraft 1.21.1 AdvancementCriterion (intermediary class_175): a trigger and its conditions. */
package net.minecraft;

import com.google.gson.JsonObject;

public final class class_175 {
    /**
     * Raw trigger id and JSON, unlike Minecraft's typed trigger and conditions.
     */
    private final String trigger;
    private final JsonObject conditions;

    public class_175(String trigger, JsonObject conditions) {
        this.trigger = trigger;
        this.conditions = conditions;
    }

}
