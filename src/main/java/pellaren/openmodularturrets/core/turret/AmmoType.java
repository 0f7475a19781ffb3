/*
 * Pairs each ammo constant with a fixed string, the constant's name in lowercase, which
 * getSerializedName returns; TurretType uses these constants to name each turret's ammo family.
 */
package pellaren.openmodularturrets.core.turret;

/**
 * The stock ammo types an ammo–consuming turret can be fed.
 */
public enum AmmoType {
    BLAZING_CLAY("blazing_clay"),
    BULLET("bullet"),
    FERRO_SLUG("ferro_slug"),
    GRENADE("grenade"),
    ROCKET("rocket"),
    POTATO("potato"),
    ARROW("arrow"),
    DISPOSABLE("disposable");

    private final String serializedName;

    AmmoType(String serializedName) {
        this.serializedName = serializedName;
    }

    public String getSerializedName() {
        return serializedName;
    }
}
