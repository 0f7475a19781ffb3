/* Stand-in for Minecraft 1.21.1 Entity (intermediary class_1297). */
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.server.MinecraftServer;

/**
 * An entity in a world: type, position (with last tick's position), velocity, rotation, a bounding box
 * sized from the type's dimensions, age and removal. The world calls {@link #method_5773()} once per tick;
 * the base tick only remembers last tick's position and rotation, counts the age up and burns down fire.
 * Subclasses move themselves (the mod's projectiles do; item entities and living entities here do too).
 */
public abstract class class_1297 {
    private static final AtomicInteger CURRENT_ID = new AtomicInteger();

    private final class_1299<?> type;
    private final class_1937 world;
    private final int id = CURRENT_ID.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    /** random */
    protected final class_5819 field_5974 = class_5819.method_43047();

    private class_243 pos = class_243.field_1353;
    /** prevX, prevY, prevZ: the position at the start of this tick. */
    public double field_6014;
    public double field_6036;
    public double field_5969;
    private class_243 velocity = class_243.field_1353;
    /** velocityDirty: the velocity changed and should be sent to clients. */
    public boolean field_6007;
    private float yaw;
    private float pitch;
    /** prevYaw, prevPitch */
    public float field_5982;
    public float field_6004;
    private class_238 boundingBox;
    /** age in ticks */
    public int field_6012;
    /** timeUntilRegen: ticks left of the invulnerability after a hit (living entities). */
    public int field_6008;
    private int fireTicks;
    private boolean sneaking;
    private boolean noGravity;
    private class_5529 removalReason;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        method_5814(0.0, 0.0, 0.0);
        method_5693(new class_2945.class_9222(this));
    }

    /** initDataTracker: subclasses add their tracked values to the builder. */
    protected void method_5693(class_2945.class_9222 builder) {
    }

    // --- identity ---

    /** getType */
    public class_1299<?> method_5864() {
        return type;
    }

    /** getWorld */
    public class_1937 method_37908() {
        return world;
    }

    /** getId: unique among all entities of this run. */
    public int method_5628() {
        return id;
    }

    /** getUuid */
    public UUID method_5667() {
        return uuid;
    }

    /** getServer: the server of the world, null on a client world. */
    public MinecraftServer method_5682() {
        return world.method_8503();
    }

    /** getPermissionLevel */
    protected int method_5691() {
        return 0;
    }

    /** hasPermissionLevel */
    public boolean method_5687(int level) {
        return method_5691() >= level;
    }

    // --- tick ---

    /** tick: called by the world once per tick. */
    public void method_5773() {
        method_5670();
    }

    /** baseTick: remembers last tick's position and rotation, ages by one tick, burns down fire. */
    public void method_5670() {
        // Minecraft's world sets the last position and adds to the age before calling tick. Here
        // baseTick does both, so a tick override that skips super never ages and never updates its
        // last position.
        field_6014 = method_23317();
        field_6036 = method_23318();
        field_5969 = method_23321();
        field_5982 = yaw;
        field_6004 = pitch;
        field_6012++;
        // Only counts down: unlike Minecraft, a burning entity takes no fire damage here.
        if (fireTicks > 0) {
            fireTicks--;
        }
    }

    // --- position, box, rotation, velocity ---

    /** setPosition */
    public void method_5814(double x, double y, double z) {
        this.pos = new class_243(x, y, z);
        float halfWidth = type.width / 2.0F;
        this.boundingBox = new class_238(x - halfWidth, y, z - halfWidth, x + halfWidth, y + type.height, z + halfWidth);
    }

    /** setPosition */
    public void method_33574(class_243 pos) {
        method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    /** requestTeleport: moves at once, with no in-between position for this tick. */
    public void method_5859(double x, double y, double z) {
        method_5814(x, y, z);
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
    }

    /** getPos */
    public class_243 method_19538() {
        return pos;
    }

    /** getX */
    public double method_23317() {
        return pos.field_1352;
    }

    /** getY */
    public double method_23318() {
        return pos.field_1351;
    }

    /** getZ */
    public double method_23321() {
        return pos.field_1350;
    }

    /** getEyeY */
    public double method_23320() {
        return pos.field_1351 + method_5751();
    }

    /** getBlockPos: the block the entity's feet are in. */
    public class_2338 method_24515() {
        return class_2338.method_49637(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    /** getBoundingBox */
    public class_238 method_5829() {
        return boundingBox;
    }

    /** getHeight */
    public float method_17682() {
        return type.height;
    }

    /** getStandingEyeHeight: 85% of the height unless a subclass says otherwise. */
    public float method_5751() {
        return type.height * 0.85F;
    }

    /** squaredDistanceTo */
    public double method_5707(class_243 other) {
        return pos.method_1025(other);
    }

    /** getYaw */
    public float method_36454() {
        return yaw;
    }

    /** setYaw */
    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    /** getPitch */
    public float method_36455() {
        return pitch;
    }

    /** setPitch */
    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    /** getVelocity */
    public class_243 method_18798() {
        return velocity;
    }

    /** setVelocity */
    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    /** setVelocity */
    public void method_18800(double x, double y, double z) {
        method_18799(new class_243(x, y, z));
    }

    /** hasNoGravity */
    public boolean method_5740() {
        // Always false here, as there is no setter; Minecraft keeps the flag in tracked data and
        // has setNoGravity.
        return noGravity;
    }

    /** isTouchingWater: the stand-in world has no fluids, so nothing is ever in water. */
    public boolean method_5799() {
        return false;
    }

    // --- state ---

    /** isSneaking */
    public boolean method_5715() {
        return sneaking;
    }

    /** setSneaking */
    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /** isSpectator */
    public boolean method_7325() {
        return false;
    }

    /** canHit: whether hit scans (projectiles, rays) may stop on this entity. */
    public boolean method_5863() {
        return false;
    }

    /** isAlive */
    public boolean method_5805() {
        return !method_31481();
    }

    /** isImmuneToExplosion */
    public boolean method_5659(class_1927 explosion) {
        return false;
    }

    /** damage: a plain entity takes no damage; living entities override this. */
    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    /** setOnFireFor: burns for at least this many seconds. */
    public void method_5639(float seconds) {
        int ticks = (int) Math.floor(seconds * 20.0F);
        if (fireTicks < ticks) {
            fireTicks = ticks;
        }
    }

    /** isOnFire */
    public boolean method_5809() {
        return fireTicks > 0;
    }

    // --- removal ---

    /** remove: marks the entity removed; the world drops removed entities. */
    public void method_5650(class_5529 reason) {
        if (removalReason == null) {
            removalReason = reason;
        }
    }

    /** discard */
    public void method_31472() {
        method_5650(class_5529.DISCARDED);
    }

    /** isRemoved */
    public boolean method_31481() {
        return removalReason != null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + type + " #" + id + " at " + method_23317() + ", " + method_23318()
                + ", " + method_23321() + (removalReason != null ? ", removed: " + removalReason : "") + "]";
    }

    /* Stand-in for Entity.RemovalReason. */
    public enum class_5529 { KILLED, DISCARDED;
    }
}
