/* Stand-in for Minecraft 1.21.1 Scoreboard (intermediary class_269). */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Which team each score holder (player name) is on; a holder is on one team at most. */
public class class_269 {
    private final Map<String, class_268> teamByHolder = new HashMap<>();

    /** The team the holder is on, or null. */
    public class_268 method_1164(String holder) {
        return teamByHolder.get(holder);
    }
}
