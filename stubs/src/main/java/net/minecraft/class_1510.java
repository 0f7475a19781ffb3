/* Stand-in for Minecraft 1.21.1 EnderDragonEntity (intermediary class_1510). */
package net.minecraft;

/** The ender dragon: a living entity with 200 health. */
public class class_1510 extends class_1309 {
    public class_1510(class_1299<? extends class_1510> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public float method_6063() {
        return 200.0F;
    }
}
