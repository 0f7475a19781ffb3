/* Stand-in for Minecraft 1.21.1 DamageSource (intermediary class_1282). */
package net.minecraft;

/**
 * A cause of damage: its damage type (a registry entry of the world's damage type registry), the entity that
 * dealt it directly (source, e.g. a projectile) and the one responsible (attacker).
 */
public class class_1282 {
    private final class_6880<class_8110> type;
    private final class_1297 source;
    private final class_1297 attacker;

    public class_1282(class_6880<class_8110> type, class_1297 source, class_1297 attacker) {
        this.type = type;
        this.source = source;
        this.attacker = attacker;
    }

    /** getAttacker: the entity responsible, or null. */
    public class_1297 method_5529() {
        return attacker;
    }

    /** isIn: whether the damage type is in the tag. */
    public boolean method_48789(class_6862<class_8110> tag) {
        return type.method_40220(tag);
    }

    @Override
    public String toString() {
        return "DamageSource (" + type.comp_349().msgId() + ")";
    }
}
