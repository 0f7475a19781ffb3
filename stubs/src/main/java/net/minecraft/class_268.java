/* Stand-in for Minecraft 1.21.1 Team (intermediary class_268). */
package net.minecraft;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** A scoreboard team: a name and the players (score holder names) on it. */
public class class_268 extends class_270 {
    private final class_269 scoreboard;
    private final String name;
    final Set<String> members = new LinkedHashSet<>();

    public class_268(class_269 scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
    }

    @Override
    public String method_1197() {
        return name;
    }

    @Override
    public Collection<String> method_1204() {
        return Collections.unmodifiableSet(members);
    }
}
