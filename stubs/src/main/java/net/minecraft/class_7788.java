/* Stand-in for Minecraft 1.21.1 BlockLootTableGenerator (intermediary class_7788): which block drops what. */
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_7788 {
    private final Map<class_2248, class_1792> drops = new LinkedHashMap<>();

    protected class_7788() {
    }

    /** Adds the drops of every block this generator covers. */
    public abstract void method_10379();

    /** addDrop: the block drops its own item; a later call for the same block replaces the earlier one. */
    public void method_46025(class_2248 block) {
        drops.put(block, block.method_8389());
    }

    /** The drops added so far, in the order they were first added. */
    protected Map<class_2248, class_1792> getDrops() {
        return Collections.unmodifiableMap(drops);
    }
}
