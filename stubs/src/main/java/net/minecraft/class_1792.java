/* Stand-in for Minecraft 1.21.1 Item (intermediary class_1792). */
package net.minecraft;

public class class_1792 implements class_1935 {
    private final int maxCount;
    private final class_1792 recipeRemainder;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.recipeRemainder = settings.recipeRemainder;
    }

    /** asItem */
    @Override
    public class_1792 method_8389() {
        return this;
    }

    /** useOnBlock: what using the item on a block does; a plain item does nothing. */
    public class_1269 method_7884(class_1838 context) {
        return class_1269.PASS;
    }

    /** getMaxCount */
    public int method_7882() {
        return maxCount;
    }

    /** getRecipeRemainder: null when the item leaves nothing behind. */
    public class_1792 method_7858() {
        return recipeRemainder;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id == null ? super.toString() : String.valueOf(id);
    }

    /* Stand-in for Item.Settings. */
    public static class class_1793 {
        int maxCount = 64;
        class_1792 recipeRemainder;

        /** maxCount */
        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }

    /* Stand-in for Item.TooltipContext (what a tooltip is built in; ItemTooltipCallback's second argument). */
    public interface class_9635 {
    }
}
