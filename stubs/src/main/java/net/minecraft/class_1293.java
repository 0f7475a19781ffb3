/* Stand-in for Minecraft 1.21.1 StatusEffectInstance (intermediary class_1293). */
package net.minecraft;

/** An effect on a living entity for a number of ticks (-1: forever) at an amplifier (0 is level I). */
public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean showParticles;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
    }

    /** getEffectType */
    public class_6880<class_1291> method_5579() {
        return type;
    }

    /** getDuration */
    public int method_5584() {
        return duration;
    }

    /** getAmplifier */
    public int method_5578() {
        return amplifier;
    }

    /** One tick of the effect on its entity; false once it has run out. */
    boolean tick() {
        if (duration == -1) {
            return true;
        }
        if (duration > 0) {
            duration--;
        }
        return duration > 0;
    }

    @Override
    public String toString() {
        return type + " x " + (amplifier + 1) + ", duration: " + duration;
    }
}
