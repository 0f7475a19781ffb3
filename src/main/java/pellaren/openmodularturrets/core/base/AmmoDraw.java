package pellaren.openmodularturrets.core.base;

import pellaren.openmodularturrets.core.turret.AmmoType;

/**
 * The ammunition drawn for one shot: its type and count, the disposable damage bonus, whether a
 * recycler negated the cost (nothing was taken), and a snapshot of the first drawn item.
 */
public record AmmoDraw(AmmoType ammo, int count, int damageBonus, boolean negated, Object item) {
}
