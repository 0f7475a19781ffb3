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

    public class_1282(class_6880<class_8110> type, class_1297 attacker) {
        this(type, attacker, attacker);
    }

    public class_1282(class_6880<class_8110> type) {
        this(type, null, null);
    }

    /** getSource: the entity that dealt the damage directly, or null. */
    public class_1297 method_5526() {
        return source;
    }

    /** getAttacker: the entity responsible, or null. */
    public class_1297 method_5529() {
        return attacker;
    }

    /** getTypeRegistryEntry */
    public class_6880<class_8110> method_48793() {
        return type;
    }

    /** isIn: whether the damage type is in the tag. */
    public boolean method_48789(class_6862<class_8110> tag) {
        return type.method_40220(tag);
    }

    /** isOf: whether the damage type is the one with this key. */
    public boolean method_49708(class_5321<class_8110> key) {
        return type.method_40225(key);
    }

    @Override
    public String toString() {
        return "DamageSource (" + type.comp_349().msgId() + ")";
    }
}
