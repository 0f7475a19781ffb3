/* Stand-in for Minecraft 1.21.1 Scoreboard (intermediary class_269). */
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Teams by name, and which team each score holder (player name) is on; a holder is on one team at most. */
public class class_269 {
    private final Map<String, class_268> teams = new LinkedHashMap<>();
    private final Map<String, class_268> teamByHolder = new HashMap<>();

    public class_268 method_1153(String name) {
        return teams.get(name);
    }

    /** Makes a team; a second team of the same name is refused. */
    public class_268 method_1171(String name) {
        if (teams.containsKey(name)) {
            throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        }
        class_268 team = new class_268(this, name);
        teams.put(name, team);
        return team;
    }

    public void method_1191(class_268 team) {
        teams.remove(team.method_1197());
        for (String holder : team.members) {
            teamByHolder.remove(holder);
        }
        team.members.clear();
    }

    /** Puts the holder on the team, taking it off any other; false if it already was on it. */
    public boolean method_1172(String holder, class_268 team) {
        class_268 current = teamByHolder.get(holder);
        if (current == team) {
            return false;
        }
        if (current != null) {
            current.members.remove(holder);
        }
        team.members.add(holder);
        teamByHolder.put(holder, team);
        return true;
    }

    /** The team the holder is on, or null. */
    public class_268 method_1164(String holder) {
        return teamByHolder.get(holder);
    }
}
