package pellaren.openmodularturrets.inventory;

import java.util.Map;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_6862;
import net.minecraft.class_7923;

import pellaren.openmodularturrets.config.ConfigData;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.item.AmmoItem;

/**
 * Decides what a turret base accepts as ammunition. The whitelist can be
 * disabled in the config, in which case any item may be placed in an ammo slot.
 * Disposable ammo can carry a damage bonus either by specific item or by item tag.
 */
public final class AmmoRules {

    /**
     * Items accepted without needing disposable-ammo config entries. Any
     * {@link AmmoItem} is also fine, as is anything with config-defined bonus
     * damage below.
     */
    private static final Set<class_1792> BUILTIN_AMMO = Set.of(
            class_1802.field_8567, class_1802.field_8725,
            class_1802.field_8107, class_1802.field_8087, class_1802.field_8793);

    private AmmoRules() {
    }

    public static boolean isValidAmmo(class_1799 stack) {
        if (stack.method_7960()) return false;
        // With the whitelist off, any non-empty stack counts as ammo.
        if (!OMTConfig.get().general.useWhitelistForAmmo) return true;
        return BUILTIN_AMMO.contains(stack.method_7909())
                || stack.method_7909() instanceof AmmoItem
                || getDisposableAmmoDamageBonus(stack) > 0;
    }

    /**
     * Extra damage a particular piece of disposable ammo adds, 0 if it has none.
     * Item-specific bonuses outrank tag bonuses; among tags the first match wins.
     */
    public static int getDisposableAmmoDamageBonus(class_1799 stack) {
        ConfigData.General general = OMTConfig.get().general;
        Integer byItem = general.ammoItemDamageBonus()
                .get(class_7923.field_41178.method_10221(stack.method_7909()));
        // An item entry wins even when its value is 0, so it can override a tag bonus.
        if (byItem != null) return byItem;
        // Which tag counts as first depends on the iteration order of the configured map.
        for (Map.Entry<class_6862<class_1792>, Integer> entry : general.ammoTagDamageBonus().entrySet()) {
            if (stack.method_31573(entry.getKey())) return entry.getValue();
        }
        return 0;
    }
}
