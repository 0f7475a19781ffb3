package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

import org.jetbrains.annotations.Nullable;

import pellaren.openmodularturrets.core.base.TurretBaseLogic;

/**
 * Damage from a turret projectile. Carries the base position of the turret
 * that fired it (so a resulting death can be credited to that turret's kill
 * counter - see {@link KillCounter}) and the looting level, -1 meaning no loot.
 */
public class TurretDamageSource extends class_1282 {

    private final @Nullable class_2338 basePos;

    private final int lootingLevel;

    /**
     * The constructor is private, so instances come only from of, which resolves the type key
     * against the level.
     */
    private TurretDamageSource(class_6880<class_8110> type, @Nullable class_1297 direct, @Nullable class_1297 causing,
                               @Nullable class_2338 basePos, int lootingLevel) {
        super(type, direct, causing);
        this.basePos = basePos;
        this.lootingLevel = lootingLevel;
    }

    public static TurretDamageSource of(class_1937 level, class_5321<class_8110> type,
                                        @Nullable class_1297 direct, @Nullable class_1297 causing,
                                        @Nullable class_2338 basePos, int lootingLevel) {
        // The key is resolved to a holder through the level's registries on every call.
        class_6880<class_8110> holder = level.method_30349().method_30530(class_7924.field_42534).method_40290(type);
        return new TurretDamageSource(holder, direct, causing, basePos, lootingLevel);
    }

    public @Nullable class_2338 getBasePos() {
        return basePos;
    }

    public boolean allowsLoot() {
        // Only NO_LOOT (-1) disables loot. A value of 0, or any other value including other
        // negatives, allows it.
        return lootingLevel != TurretBaseLogic.NO_LOOT;
    }
}
