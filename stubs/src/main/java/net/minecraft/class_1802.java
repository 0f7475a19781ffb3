/* Stand-in for Minecraft 1.21.1 Items (intermediary class_1802). */
package net.minecraft;

/** The vanilla items the mod names, registered in the item registry under their minecraft ids. */
public final class class_1802 {
    /**
     * Each named item is registered in the item registry under a minecraft id when the class
     * loads, and a few are then put into the conventional item tags. Every item uses default
     * settings, which means a stack size of 64, unless a max count is set. Unlike Minecraft, block
     * entries such as stone, chest or furnace are plain items here rather than block items, so
     * getTooltip names them item.minecraft.PATH.
     */
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_20391 = register("stone", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_20412 = register("cobblestone", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8858 = register("sand", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8110 = register("gravel", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8055 = register("lapis_block", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8141 = register("glass_pane", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8626 = register("tnt", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8281 = register("obsidian", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8106 = register("chest", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8732 = register("furnace", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_20390 = register("bricks", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_20398 = register("nether_bricks", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8466 = register("ender_chest", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8793 = register("redstone_block", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8076 = register("iron_bars", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8725 = register("redstone", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8107 = register("arrow", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8087 = register("tipped_arrow", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8477 = register("diamond", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8695 = register("gold_ingot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8155 = register("quartz", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8371 = register("iron_sword", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8145 = register("flint", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8054 = register("gunpowder", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8696 = register("clay_ball", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8634 = register("ender_pearl", new class_1792(new class_1792.class_1793().method_7889(16)));
    public static final class_1792 field_8601 = register("glowstone_dust", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8183 = register("blaze_powder", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8135 = register("magma_cream", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8449 = register("ender_eye", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8567 = register("potato", new class_1792(new class_1792.class_1793()));
    /** COAL: not named by the mod; the furnace fuel FuelRegistry starts with. */
    public static final class_1792 field_8713 = register("coal", new class_1792(new class_1792.class_1793()));

    static {
        // The convention tags' vanilla members (what Fabric's convention tag data holds).
        tag(net.fabricmc.fabric.api.tag.convention.v2.ConventionalItemTags.IRON_INGOTS, field_8620);
        // Tag members are written into the registry in code at class load, whereas Minecraft fills
        // item tags from data pack tag files.
        tag(net.fabricmc.fabric.api.tag.convention.v2.ConventionalItemTags.GOLD_INGOTS, field_8695);
        tag(net.fabricmc.fabric.api.tag.convention.v2.ConventionalItemTags.REDSTONE_DUSTS, field_8725);
        tag(net.fabricmc.fabric.api.tag.convention.v2.ConventionalItemTags.QUARTZ_GEMS, field_8155);
        tag(net.fabricmc.fabric.api.tag.convention.v2.ConventionalItemTags.DIAMOND_GEMS, field_8477);
        tag(net.fabricmc.fabric.api.tag.convention.v2.ConventionalItemTags.GLASS_PANES, field_8141);
    }

    private class_1802() {
    }

    private static void tag(class_6862<class_1792> tag, class_1792 item) {
        class_7923.field_41178.addToTag(tag, item);
    }

    private static class_1792 register(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), item);
    }
}
