/* Stand-in for Minecraft 1.21.1 Inventory (intermediary class_1263). */
package net.minecraft;

public interface class_1263 {
    /** size */
    int method_5439();

    /** isEmpty */
    boolean method_5442();

    /** getStack */
    class_1799 method_5438(int slot);

    /** removeStack(slot, amount): splits up to amount items off the slot. */
    class_1799 method_5434(int slot, int amount);

    /** removeStack(slot): empties the slot and returns what was there. */
    class_1799 method_5441(int slot);

    /** setStack */
    void method_5447(int slot, class_1799 stack);

    /** getMaxCountPerStack */
    default int method_5444() {
        return 99;
    }

    /** markDirty */
    void method_5431();

    /** canPlayerUse */
    boolean method_5443(class_1657 player);

    /** isValid: whether automation may put the stack into the slot. */
    default boolean method_5437(int slot, class_1799 stack) {
        return true;
    }

    /** clear (from Clearable) */
    void method_5448();

    /** canPlayerUse(blockEntity, player): the block entity is still in its world and the player is within reach. */
    static boolean method_49105(class_2586 blockEntity, class_1657 player) {
        class_1937 world = blockEntity.method_10997();
        class_2338 pos = blockEntity.method_11016();
        if (world == null || world.method_8321(pos) != blockEntity) {
            return false;
        }
        // Block interaction range (4.5) plus the 4 blocks of slack vanilla allows for open menus.
        double range = 4.5 + 4.0;
        // Feet to block centre here; Minecraft measures from the eyes to the block's box.
        return player.method_5707(class_243.method_24953(pos)) <= range * range;
    }
}
