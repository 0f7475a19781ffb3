/* Stand-in for Minecraft 1.21.1 BlockTags (intermediary class_3481). */
package net.minecraft;

/**
 * Only three block tags, unlike the game's many.
 */
public final class class_3481 {
    public static final class_6862<class_2248> field_15504 = of("walls");
    public static final class_6862<class_2248> field_33715 = of("mineable/pickaxe");
    public static final class_6862<class_2248> field_33718 = of("needs_iron_tool");

    private class_3481() {
    }

    private static class_6862<class_2248> of(String id) {
        return class_6862.method_40092(class_7924.field_41254, class_2960.method_60656(id));
    }
}
