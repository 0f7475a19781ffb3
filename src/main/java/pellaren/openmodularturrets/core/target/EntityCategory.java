package pellaren.openmodularturrets.core.target;

/** The loader's mob category of an entity, before the config's override lists apply. */
public enum EntityCategory {
    /** Hostile mobs. */
    MONSTER,
    /** Animals and other peaceful creatures. */
    PASSIVE,
    /** Anything else, including players. */
    OTHER
}
