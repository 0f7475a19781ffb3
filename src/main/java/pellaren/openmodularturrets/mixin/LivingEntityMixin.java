package pellaren.openmodularturrets.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

import pellaren.openmodularturrets.entity.projectile.TurretLoot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Thin mixin: loot drops are additionally gated by {@link TurretLoot#mayDropLoot}, and every
 * other kill keeps Minecraft's own rule untouched. The attacker lives on the damage source, so
 * no per-damage state is needed.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    /**
     * Wraps the boolean result of the call inside the loot-drop check, so Minecraft's own decision
     * is still evaluated first and this only narrows it.
     */
    @ModifyExpressionValue(method = "method_16080",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1309;method_27071()Z"))
    private boolean openmodularturrets$turretLootRule(boolean original,
                                                      @Local(argsOnly = true) class_1282 source) {
        // The && short-circuits: TurretLoot is consulted only when Minecraft would already drop
        // loot, so it can only veto a drop, never add one.
        return original && TurretLoot.mayDropLoot((class_1309) (Object) this, source);
    }
}
