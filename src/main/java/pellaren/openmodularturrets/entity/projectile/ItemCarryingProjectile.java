package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.jetbrains.annotations.Nullable;

/**
 * Base for projectiles that carry an item: on the server a copy of the item
 * is spawned once as an item entity flying along with the projectile.
 */
public abstract class ItemCarryingProjectile extends TurretProjectile {

    private class_1799 item = class_1799.field_8037;
    private @Nullable class_1542 carried;

    protected ItemCarryingProjectile(class_1299<? extends ItemCarryingProjectile> type, class_1937 level) {
        super(type, level);
    }

    public void setItem(class_1799 item) {
        this.item = item.method_46651(1);
    }

    public class_1799 getItem() {
        return item;
    }

    /** Whether the carried item entity is removed too when this projectile is removed. */
    protected abstract boolean removeItemWithProjectile();

    @Override
    public void method_5773() {
        super.method_5773();
        // carried == null makes this a one-time spawn. An empty item, the default until setItem,
        // spawns nothing.
        if (carried == null && !method_31481() && !method_37908().method_8608() && !item.method_7960()) {
            // Spawned 0.2 below the projectile, with the projectile's motion plus getDropPerTick
            // on y (0.03 for potatoes).
            carried = new class_1542(method_37908(), method_23317(), method_23318() - 0.2F, method_23321(),
                    item.method_7972());
            carried.method_18799(method_18798().method_1031(0, getDropPerTick(), 0));
            carried.method_6989();
            method_37908().method_8649(carried);
        }
    }

    protected void removeItem() {
        // Before the spawn there is no item entity to remove.
        if (carried != null) {
            carried.method_31472();
        }
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // The item entity goes first, in the same call that removes the projectile.
        if (removeItemWithProjectile()) {
            removeItem();
        }
        super.method_5650(reason);
    }
}
