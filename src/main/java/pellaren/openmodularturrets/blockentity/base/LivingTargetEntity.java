/*
 * Wraps one class_1309 so the logic can read position, health, armour, ownership and category
 * without Minecraft types. Each getter forwards to the live entity at call time, so values follow
 * the entity as it changes, and player details go through PlayerAdapter. BlockEntityBaseWorld uses
 * getEntity to reach the wrapped entity for ray casts and warnings.
 */
package pellaren.openmodularturrets.blockentity.base;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1421;
import net.minecraft.class_1429;
import net.minecraft.class_1496;
import net.minecraft.class_1657;
import net.minecraft.class_6025;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import pellaren.openmodularturrets.core.security.PlayerIdentity;
import pellaren.openmodularturrets.core.security.PlayerInfo;
import pellaren.openmodularturrets.core.target.EntityCategory;
import pellaren.openmodularturrets.core.target.TargetEntity;
import pellaren.openmodularturrets.security.PlayerAdapter;

/**
 * The platform port over a live Minecraft entity, handed to the logic.
 */
public class LivingTargetEntity extends TargetEntity {
    private final class_1309 entity;

    public LivingTargetEntity(class_1309 entity) {
        this.entity = entity;
    }

    public class_1309 getEntity() {
        return this.entity;
    }

    @Override
    public int getId() {
        return this.entity.method_5628();
    }

    @Override
    public String getTypeId() {
        // The entity type's key in class_7923.field_41177, rendered with toString.
        return class_7923.field_41177.method_10221(this.entity.method_5864()).toString();
    }

    @Override
    public double getX() {
        return this.entity.method_23317();
    }

    @Override
    public double getY() {
        return this.entity.method_23318();
    }

    @Override
    public double getZ() {
        return this.entity.method_23321();
    }

    @Override
    public double getEyeHeight() {
        return this.entity.method_5751();
    }

    @Override
    public float getHealth() {
        return this.entity.method_6032();
    }

    @Override
    public float getMaxHealth() {
        return this.entity.method_6063();
    }

    @Override
    public int getArmor() {
        return this.entity.method_6096();
    }

    @Override
    public boolean isAlive() {
        return this.entity.method_5805();
    }

    @Override
    public Optional<PlayerInfo> getPlayer() {
        // Only class_1657 entities carry PlayerInfo; all others report empty.
        return this.entity instanceof class_1657 player ? Optional.of(PlayerAdapter.info(player)) : Optional.empty();
    }

    @Override
    public boolean isCreativeOrSpectator() {
        // Non-players are never reported as creative or spectator.
        return this.entity instanceof class_1657 player && (player.method_7337() || player.method_7325());
    }

    @Override
    public boolean isTamedHorse() {
        return this.entity instanceof class_1496 horse && horse.method_6727();
    }

    @Override
    public boolean hasSlowness() {
        return this.entity.method_6059(class_1294.field_5909);
    }

    @Override
    public EntityCategory getCategory() {
        // Order matters: the method_5891 check runs first, so an entity in class_1311.field_6302
        // is MONSTER even if it is also a class_1429 or class_1421. Entities matching neither test
        // are OTHER.
        if (this.entity.method_5864().method_5891() == class_1311.field_6302) {
            return EntityCategory.MONSTER;
        }
        if (this.entity instanceof class_1429 || this.entity instanceof class_1421) {
            return EntityCategory.PASSIVE;
        }
        return EntityCategory.OTHER;
    }

    @Override
    public Optional<PlayerIdentity> getOwner() {
        // Only class_6025 entities can have an owner, and a null owner UUID gives empty. The name
        // comes from the method_3793 lookup when a server and that object exist, and is otherwise
        // empty, but the UUID is returned either way.
        if (this.entity instanceof class_6025 ownable) {
            UUID owner = ownable.method_6139();
            if (owner == null) {
                return Optional.empty();
            }
            MinecraftServer server = this.entity.method_5682();
            String name = server != null && server.method_3793() != null
                    ? server.method_3793().method_14512(owner).map(profile -> profile.getName()).orElse("")
                    : "";
            return Optional.of(new PlayerIdentity(owner, name));
        }
        return Optional.empty();
    }
}
