/*
 * Defines entity types for eight projectiles. Each starts as class_1299.class_1300.method_5903
 * with the projectile's constructor and class_1311.field_17715. register() then applies one shared
 * set of builder settings, builds the type with the OMT.id string and registers it into
 * class_7923.field_41177 under that same id. PROJECTILES gathers all eight types.
 */
package pellaren.openmodularturrets.registry;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.entity.projectile.ArrowProjectile;
import pellaren.openmodularturrets.entity.projectile.BlazingClayProjectile;
import pellaren.openmodularturrets.entity.projectile.BulletProjectile;
import pellaren.openmodularturrets.entity.projectile.DisposableProjectile;
import pellaren.openmodularturrets.entity.projectile.GrenadeProjectile;
import pellaren.openmodularturrets.entity.projectile.PlasmaProjectile;
import pellaren.openmodularturrets.entity.projectile.PotatoProjectile;
import pellaren.openmodularturrets.entity.projectile.RocketProjectile;

public final class ModEntities {
    public static final class_1299<BulletProjectile> BULLET = register(
            "bullet", class_1299.class_1300.method_5903(BulletProjectile::new, class_1311.field_17715));
    public static final class_1299<BlazingClayProjectile> BLAZING_CLAY = register(
            "blazing_clay", class_1299.class_1300.method_5903(BlazingClayProjectile::new, class_1311.field_17715));
    public static final class_1299<GrenadeProjectile> GRENADE = register(
            "grenade", class_1299.class_1300.method_5903(GrenadeProjectile::new, class_1311.field_17715));
    public static final class_1299<RocketProjectile> ROCKET = register(
            "rocket", class_1299.class_1300.method_5903(RocketProjectile::new, class_1311.field_17715));
    public static final class_1299<ArrowProjectile> ARROW = register(
            "arrow", class_1299.class_1300.method_5903(ArrowProjectile::new, class_1311.field_17715));
    public static final class_1299<PotatoProjectile> POTATO = register(
            "potato", class_1299.class_1300.method_5903(PotatoProjectile::new, class_1311.field_17715));
    public static final class_1299<DisposableProjectile> DISPOSABLE = register(
            "disposable", class_1299.class_1300.method_5903(DisposableProjectile::new, class_1311.field_17715));
    public static final class_1299<PlasmaProjectile> PLASMA = register(
            "plasma", class_1299.class_1300.method_5903(PlasmaProjectile::new, class_1311.field_17715));

    /**
     * Must stay below the eight fields, because List.of throws on the nulls those fields hold
     * before their initializers run.
     */
    public static final List<class_1299<? extends class_1297>> PROJECTILES = List.of(
            BULLET, BLAZING_CLAY, GRENADE, ROCKET, ARROW, POTATO, DISPOSABLE, PLASMA);

    private ModEntities() {
    }

    /**
     * Every projectile gets the same method_17687(0.25f, 0.25f), method_27299(4) and
     * method_27300(10) values, so editing them here changes all eight types at once. The string
     * given to method_5905 and the registry key both come from OMT.id(name); for example, "rocket"
     * produces the same id for both.
     */
    private static <T extends class_1297> class_1299<T> register(String name, class_1299.class_1300<T> builder) {
        class_1299<T> type = builder.method_17687(0.25f, 0.25f)
                .method_27299(4)
                .method_27300(10)
                .method_5904()
                .method_5905(OMT.id(name).toString());
        return class_2378.method_10230(class_7923.field_41177, OMT.id(name), type);
    }

    /**
     * Calling this empty method forces class initialization, which registers all eight types.
     */
    public static void init() {
    }
}
