/* Stand-in for Minecraft 1.21.1 MapColor (intermediary class_3620). */
package net.minecraft;

/** A block's colour on maps: an id and an RGB colour. */
public final class class_3620 {
    static final class_3620 CLEAR = new class_3620(0, 0);
    public static final class_3620 field_16005 = new class_3620(6, 0xA7A7A7);
    public static final class_3620 field_16023 = new class_3620(11, 0x707070);

    public final int field_16021;
    public final int field_16011;

    private class_3620(int id, int color) {
        this.field_16021 = id;
        this.field_16011 = color;
    }
}
