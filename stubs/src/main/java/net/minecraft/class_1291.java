/* Stand-in for Minecraft 1.21.1 StatusEffect (intermediary class_1291): a kind of status effect (slowness, ...). */
package net.minecraft;

public class class_1291 {
    private final String name;

    protected class_1291(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
