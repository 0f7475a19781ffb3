/* Stand-in for Minecraft 1.21.1 RenderLayer (intermediary class_1921): a named layer; textured layers are made once per texture. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1921 {
    private static final class_1921 CUTOUT = new class_1921("cutout", null);
    private static final class_1921 LIGHTNING = new class_1921("lightning", null);
    private static final Map<class_2960, class_1921> ENTITY_CUTOUT = new HashMap<>();
    private static final Map<class_2960, class_1921> ENTITY_CUTOUT_NO_CULL = new HashMap<>();

    private final String name;
    private final class_2960 texture;

    /**
     * In this stub a layer holds only a name and a texture, unlike Minecraft, whose render layers
     * also carry a vertex format, draw mode and render state.
     */
    private class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    /** getCutout */
    public static class_1921 method_23581() {
        return CUTOUT;
    }

    /** getLightning */
    public static class_1921 method_23593() {
        return LIGHTNING;
    }

    /** getEntityCutout */
    public static class_1921 method_23576(class_2960 texture) {
        return ENTITY_CUTOUT.computeIfAbsent(texture, t -> new class_1921("entity_cutout", t));
    }

    /** getEntityCutoutNoCull */
    public static class_1921 method_23578(class_2960 texture) {
        return ENTITY_CUTOUT_NO_CULL.computeIfAbsent(texture, t -> new class_1921("entity_cutout_no_cull", t));
    }

    @Override
    public String toString() {
        return texture == null ? name : name + "[" + texture + "]";
    }
}
