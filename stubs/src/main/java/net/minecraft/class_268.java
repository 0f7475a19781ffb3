/* Stand-in for Minecraft 1.21.1 Team (intermediary class_268). */
package net.minecraft;

/** A scoreboard team: a name. */
public class class_268 extends class_270 {
    private final class_269 scoreboard;
    private final String name;

    public class_268(class_269 scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
    }

    @Override
    public String method_1197() {
        return name;
    }
}
