/* Stand-in for Minecraft 1.21.1 ZombieEntity (intermediary class_1642): the hostile test mob (spawn group MONSTER). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A zombie: 20 health, 2 armour; drops copies of the stacks in {@link #loot} when it dies. */
public class class_1642 extends class_1309 {
    /** What it drops on death (empty unless a test puts stacks in). */
    public final List<class_1799> loot = new ArrayList<>();

    public class_1642(class_1299<? extends class_1642> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public int method_6096() {
        return 2;
    }

    @Override
    protected void method_16077(class_1282 source, boolean causedByPlayer) {
        // Minecraft drops from the zombie loot table instead.
        for (class_1799 stack : loot) {
            method_37908().method_8649(new class_1542(method_37908(), method_23317(), method_23318(), method_23321(),
                    stack.method_7972()));
        }
    }
}
