/* Stand-in for Minecraft 1.21.1 LivingEntity (intermediary class_1309). */
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

/**
 * An entity with health, armour, status effects and hands. {@link #method_5643} hurts it (with a short
 * invulnerability after each hit and armour unless the damage type is tagged bypasses_armor); at 0 health
 * it dies: on a server world it drops its loot ({@link #method_16080}) and fires Fabric's AFTER_DEATH, and
 * 20 ticks later it is removed. It has no gravity or collisions: it moves only by the velocity it is given,
 * which halves each tick until it is below 0.01.
 */
public abstract class class_1309 extends class_1297 {
    private float health;
    private float lastDamageTaken;
    private boolean dead;
    /** deathTime: ticks since health reached 0. */
    public int field_6213;
    private final Map<class_6880<class_1291>, class_1293> activeStatusEffects = new HashMap<>();
    private final Map<class_1268, class_1799> handStacks = new EnumMap<>(class_1268.class);

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.health = method_6063();
    }

    // --- health ---

    /** getHealth */
    public float method_6032() {
        return health;
    }

    /** setHealth: kept within 0 and the max health. */
    public void method_6033(float health) {
        this.health = Math.max(0.0F, Math.min(health, method_6063()));
    }

    /** getMaxHealth */
    public float method_6063() {
        // Fixed at 20 here; Minecraft reads this from the max_health attribute.
        return 20.0F;
    }

    /** getArmor */
    public int method_6096() {
        return 0;
    }

    /** isDead */
    public boolean method_29504() {
        return health <= 0.0F;
    }

    @Override
    public boolean method_5805() {
        return !method_31481() && health > 0.0F;
    }

    @Override
    public boolean method_5863() {
        return !method_31481();
    }

    // --- damage and death ---

    /**
     * damage: on a server-side world, hurts by the amount less armour. Within the 10 ticks after a hit only
     * the part of a bigger hit above the last one lands. Returns whether damage was dealt.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().method_8608() || method_31481() || method_29504()) {
            return false;
        }
        float dealt;
        // Minecraft skips this cooldown for damage tagged bypasses_cooldown; this stub applies it
        // to every hit.
        if (field_6008 > 10) {
            if (amount <= lastDamageTaken) {
                return false;
            }
            dealt = amount - lastDamageTaken;
        } else {
            field_6008 = 20;
            dealt = amount;
        }
        lastDamageTaken = amount;
        method_6033(health - method_6132(source, dealt));
        if (method_29504()) {
            method_6078(source);
        }
        return true;
    }

    /** applyArmorToDamage: unless its type bypasses armour, armour takes a share off: 20 / (20 + armour) is left. */
    protected float method_6132(class_1282 source, float amount) {
        if (source.method_48789(class_8103.field_42241)) {
            return amount;
        }
        // Minecraft leaves amount × (1 − clamp(armour − amount / 2, armour / 5, 20) / 25) with no
        // toughness; 4 damage on 2 armour leaves 3.636 here, 3.936 there.
        return amount * 20.0F / (20.0F + method_6096());
    }

    /** onDeath: once; on a server world drops loot and then fires AFTER_DEATH. */
    public void method_6078(class_1282 source) {
        if (dead || method_31481()) {
            return;
        }
        dead = true;
        if (method_37908() instanceof class_3218 serverWorld) {
            method_16080(serverWorld, source);
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        }
    }

    /** drop: drops the loot when {@link #method_27071()} allows it. */
    protected void method_16080(class_3218 world, class_1282 source) {
        if (method_27071()) {
            method_16077(source, source.method_5529() instanceof class_1657);
        }
    }

    /** shouldDropLoot */
    protected boolean method_27071() {
        return true;
    }

    /** dropLoot: what this kind of entity leaves behind; nothing by default. */
    protected void method_16077(class_1282 source, boolean causedByPlayer) {
    }

    /** updatePostDeath: removed 20 ticks after dying. */
    protected void method_6108() {
        field_6213++;
        if (field_6213 >= 20 && !method_31481()) {
            method_5650(class_5529.KILLED);
        }
    }

    // --- status effects ---

    /** addStatusEffect: adds it, or upgrades the same effect to a higher amplifier or longer duration. */
    public boolean method_6092(class_1293 effect) {
        class_1293 current = activeStatusEffects.get(effect.method_5579());
        if (current == null || effect.method_5578() > current.method_5578()
                || effect.method_5578() == current.method_5578() && effect.method_5584() > current.method_5584()) {
            activeStatusEffects.put(effect.method_5579(), effect);
            return true;
        }
        return false;
    }

    /** hasStatusEffect */
    public boolean method_6059(class_6880<class_1291> effect) {
        return activeStatusEffects.containsKey(effect);
    }

    /** getStatusEffect: the active instance, or null. */
    public class_1293 method_6112(class_6880<class_1291> effect) {
        return activeStatusEffects.get(effect);
    }

    // --- hands ---

    /** setStackInHand */
    public void method_6122(class_1268 hand, class_1799 stack) {
        handStacks.put(hand, stack);
    }

    /** getStackInHand */
    public class_1799 method_5998(class_1268 hand) {
        return handStacks.getOrDefault(hand, class_1799.field_8037);
    }

    // --- tick ---

    @Override
    public void method_5773() {
        super.method_5773();
        if (field_6008 > 0) {
            field_6008--;
        }
        activeStatusEffects.values().removeIf(effect -> !effect.tick());
        if (method_29504()) {
            method_6108();
            return;
        }
        class_243 velocity = method_18798();
        if (velocity.field_1352 != 0.0 || velocity.field_1351 != 0.0 || velocity.field_1350 != 0.0) {
            method_5814(method_23317() + velocity.field_1352, method_23318() + velocity.field_1351,
                    method_23321() + velocity.field_1350);
            class_243 slowed = velocity.method_1021(0.5);
            method_18799(slowed.method_1033() < 0.01 ? class_243.field_1353 : slowed);
        }
    }
}
