/*
 * Adapts the Minecraft level around one base to the BaseWorld calls made by the logic: position,
 * slot views over fixed inventory ranges, a solar check, entity queries, line of sight and player
 * warnings. The level comes from a supplier read at each call that needs it, so those calls return
 * false, empty or nothing while it is null. Entities are handed out wrapped in LivingTargetEntity,
 * and the line-of-sight and warning methods act only on targets of that type.
 */
package pellaren.openmodularturrets.blockentity.base;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.item.ItemSlot;
import pellaren.openmodularturrets.core.target.TargetEntity;
import pellaren.openmodularturrets.core.world.BaseWorld;
import pellaren.openmodularturrets.core.world.BlockPosition;
import pellaren.openmodularturrets.core.world.Box;
import pellaren.openmodularturrets.inventory.TurretBaseInventory;
import pellaren.openmodularturrets.registry.ModSounds;

/**
 * The platform port over a base block entity, handed to the logic. An
 * unloaded world gets empty answers.
 */
public class BlockEntityBaseWorld implements BaseWorld {
    private final Supplier<class_1937> level;
    private final class_2338 pos;
    private final TurretBaseInventory inventory;

    public BlockEntityBaseWorld(Supplier<class_1937> level, class_2338 pos, TurretBaseInventory inventory) {
        this.level = level;
        this.pos = pos;
        this.inventory = inventory;
    }

    @Override
    public BlockPosition getPosition() {
        return new BlockPosition(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    @Override
    public List<ItemSlot> getAmmoSlots() {
        // Slots 0 to 8 hold ammo.
        List<ItemSlot> slots = new ArrayList<>();
        for (int i = TurretBaseInventory.AMMO_START;
                i < TurretBaseInventory.AMMO_START + TurretBaseInventory.AMMO_COUNT; i++) {
            slots.add(new ContainerItemSlot(inventory, i));
        }
        return slots;
    }

    @Override
    public List<ItemSlot> getAddonSlots() {
        // Exactly two addon slots, ADDON_START and the index after it. The upgrade slots below
        // follow the same pattern from UPGRADE_START.
        return List.of(new ContainerItemSlot(inventory, TurretBaseInventory.ADDON_START),
                new ContainerItemSlot(inventory, TurretBaseInventory.ADDON_START + 1));
    }

    @Override
    public List<ItemSlot> getUpgradeSlots() {
        return List.of(new ContainerItemSlot(inventory, TurretBaseInventory.UPGRADE_START),
                new ContainerItemSlot(inventory, TurretBaseInventory.UPGRADE_START + 1));
    }

    @Override
    public boolean canGenerateSolarPower() {
        // Requires a level with method_8530 true and method_8419 false, and method_8311 true at
        // the position two blocks above the base.
        class_1937 current = level.get();
        return current != null && current.method_8530() && !current.method_8419()
                && current.method_8311(pos.method_10086(2));
    }

    @Override
    public List<TargetEntity> getLivingEntities(Box box) {
        class_1937 current = level.get();
        if (current == null) {
            return List.of();
        }
        // The logic's Box is converted corner for corner into a class_238. Entities for which
        // method_7325 holds are filtered out, matching getEntity.
        class_238 aabb = new class_238(box.minX(), box.minY(), box.minZ(), box.maxX(), box.maxY(), box.maxZ());
        List<TargetEntity> result = new ArrayList<>();
        for (class_1309 entity : current.method_8390(class_1309.class, aabb, e -> !e.method_7325())) {
            result.add(new LivingTargetEntity(entity));
        }
        return result;
    }

    @Override
    public Optional<TargetEntity> getEntity(int id) {
        class_1937 current = level.get();
        if (current == null) {
            return Optional.empty();
        }
        // Lookup by numeric id. A missing entity (null fails the instanceof test), a
        // non-class_1309 entity or one where method_7325 holds all give empty.
        class_1297 entity = current.method_8469(id);
        return entity instanceof class_1309 living && !living.method_7325()
                ? Optional.of(new LivingTargetEntity(living)) : Optional.empty();
    }

    @Override
    public boolean hasLineOfSight(double fromX, double fromY, double fromZ, TargetEntity target) {
        class_1937 current = level.get();
        // A target not created by this port has no entity to hand to the ray context, so it never
        // counts as visible.
        if (current == null || !(target instanceof LivingTargetEntity living)) {
            return false;
        }
        // Ray cast from the turret to the target's eyes. The start is moved
        // half a block along the ray so the turret's own block does not
        // obstruct it.
        class_243 end = new class_243(target.getX(), target.getY() + target.getEyeHeight(), target.getZ());
        class_243 start = new class_243(fromX, fromY, fromZ);
        class_243 delta = end.method_1020(start);
        // length is the largest axis distance, not the straight-line distance. For example, a
        // delta of (3, 1, -4) gives 4.
        double length = Math.max(Math.max(Math.abs(delta.field_1352), Math.abs(delta.field_1351)),
                Math.abs(delta.field_1350));
        if (length <= 0.5) {
            // Target (almost) on top of the turret eye point.
            return true;
        }
        // Shifts the start by delta scaled so that its largest axis part is 0.5, then by 0.001
        // along the unit direction. For delta (0, 0, 4) that is 0.125 of delta, meaning 0.5 blocks
        // along z, plus 0.001.
        start = start.method_1019(delta.method_1021(0.5 / length))
                .method_1019(delta.method_1029().method_1021(0.001));
        class_3959 context = new class_3959(start, end, class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, living.getEntity());
        class_3965 hit = current.method_17742(context);
        // Line of sight holds only when the hit type is class_240.field_1333.
        return hit.method_17783() == class_239.class_240.field_1333;
    }

    @Override
    public void warnPlayer(TargetEntity player) {
        // Only class_3222 players are warned; any other target returns silently. Sound and chat
        // message are switched separately by two config flags read on each call.
        if (!(player instanceof LivingTargetEntity living) || !(living.getEntity() instanceof class_3222 serverPlayer)) {
            return;
        }
        if (OMTConfig.get().turrets.turretAlarmSound) {
            serverPlayer.method_17356(ModSounds.WARNING, class_3419.field_15245, 1.0F, 1.0F);
        }
        if (OMTConfig.get().turrets.turretWarnMessage) {
            serverPlayer.method_43496(class_2561.method_43471("message.openmodularturrets.turret_warning")
                    .method_27692(class_124.field_1061));
        }
    }
}
