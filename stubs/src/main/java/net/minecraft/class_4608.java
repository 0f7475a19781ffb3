/* Stand-in for Minecraft 1.21.1 OverlayTexture (intermediary class_4608). */
package net.minecraft;

public class class_4608 {
    /** DEFAULT_UV: no hurt tint, no white flash (u 0, v 10 packed as u | v << 16). */
    public static final int field_21444 = 10 << 16;

    private class_4608() {
    }
}
