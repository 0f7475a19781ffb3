/*
 * Exposes six of Fabric's conventional item tags as constants on one class. Each field holds the
 * same tag reference as the ConventionalItemTags field of the same name.
 */
package pellaren.openmodularturrets.compat;

import net.fabricmc.fabric.api.tag.convention.v2.ConventionalItemTags;
import net.minecraft.class_1792;
import net.minecraft.class_6862;

/** Convention item tags. */
public final class CommonTags {
    public static final class_6862<class_1792> IRON_INGOTS = ConventionalItemTags.IRON_INGOTS;
    public static final class_6862<class_1792> REDSTONE_DUSTS = ConventionalItemTags.REDSTONE_DUSTS;
    public static final class_6862<class_1792> GOLD_INGOTS = ConventionalItemTags.GOLD_INGOTS;
    public static final class_6862<class_1792> GLASS_PANES = ConventionalItemTags.GLASS_PANES;
    public static final class_6862<class_1792> QUARTZ_GEMS = ConventionalItemTags.QUARTZ_GEMS;
    public static final class_6862<class_1792> DIAMOND_GEMS = ConventionalItemTags.DIAMOND_GEMS;

    /**
     * The class only holds constants and cannot be instantiated.
     */
    private CommonTags() {}
}
