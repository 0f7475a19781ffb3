/* Stand-in for Minecraft 1.21.1 AbstractBlock (intermediary class_4970). */
package net.minecraft;

public abstract class class_4970 {
    /* Stand-in for AbstractBlock.Settings. */
    public static class class_2251 {
    }
    /* Stand-in for AbstractBlock.TypedContextPredicate. */
    public interface class_4972<A> {
    }
    /* Stand-in for AbstractBlock.ContextPredicate. */
    public interface class_4973 {
    }
}
