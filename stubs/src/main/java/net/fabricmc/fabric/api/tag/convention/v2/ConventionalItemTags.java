/* Stand-in for Fabric API ConventionalItemTags (fabric-convention-tags-v2). */
package net.fabricmc.fabric.api.tag.convention.v2;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/** The "c" convention item tags the mod names; their vanilla members are bound when Items loads. */
public final class ConventionalItemTags {
    public static final class_6862<class_1792> IRON_INGOTS = register("ingots/iron");
    public static final class_6862<class_1792> GOLD_INGOTS = register("ingots/gold");
    public static final class_6862<class_1792> REDSTONE_DUSTS = register("dusts/redstone");
    public static final class_6862<class_1792> QUARTZ_GEMS = register("gems/quartz");
    public static final class_6862<class_1792> DIAMOND_GEMS = register("gems/diamond");
    public static final class_6862<class_1792> GLASS_PANES = register("glass_panes");

    private ConventionalItemTags() {
    }

    private static class_6862<class_1792> register(String path) {
        return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("c", path));
    }
}
