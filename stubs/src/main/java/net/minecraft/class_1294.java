/* Stand-in for Minecraft 1.21.1 StatusEffects (intermediary class_1294). */
package net.minecraft;

/** The status effects the mod uses, as registry entries of the status effect registry. */
public final class class_1294 {
    private class_1294() {
    }

    /** SLOWNESS */
    public static final class_6880<class_1291> field_5909 = register("slowness");
    /** WEAKNESS */
    public static final class_6880<class_1291> field_5911 = register("weakness");

    private static class_6880<class_1291> register(String path) {
        return class_6880.method_40223(new class_1291("effect.minecraft." + path));
    }
}
