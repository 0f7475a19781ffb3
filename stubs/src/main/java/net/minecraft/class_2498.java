/* Stand-in for Minecraft 1.21.1 BlockSoundGroup (intermediary class_2498). */
package net.minecraft;

/** The sounds a block makes; only the volume and pitch are kept (sounds are not played here). */
public class class_2498 {
    public static final class_2498 field_11544 = new class_2498(1.0F, 1.0F);
    public static final class_2498 field_11533 = new class_2498(1.0F, 1.5F);

    public final float field_11542;
    public final float field_11540;

    public class_2498(float volume, float pitch) {
        this.field_11542 = volume;
        this.field_11540 = pitch;
    }
}
