/* Stand-in for Minecraft 1.21.1 BlockEntityTicker (intermediary class_5558). */
package net.minecraft;

@FunctionalInterface
public interface class_5558<T extends class_2586> {
    void method_31663(class_1937 world, class_2338 pos, class_2680 state, T blockEntity);
}
