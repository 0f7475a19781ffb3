/* Stand-in for Fabric API FabricItemGroup (fabric-item-group-api-v1). */
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;

public final class FabricItemGroup {
    private FabricItemGroup() {
    }

    /** A builder for a mod's item group, to be registered in the item group registry. */
    public static class_1761.class_7913 builder() {
        return new class_1761.class_7913();
    }
}
