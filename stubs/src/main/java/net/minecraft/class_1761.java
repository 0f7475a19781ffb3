/* Stand-in for Minecraft 1.21.1 ItemGroup (intermediary class_1761). */
package net.minecraft;

public class class_1761 {
    /* Stand-in for ItemGroup.Entries. */
    public interface class_7704 {
    }
    /* Stand-in for ItemGroup.Builder. */
    public static class class_7913 {
    }
    /* Stand-in for ItemGroup.EntryCollector. */
    public interface class_7914 {
    }
}
