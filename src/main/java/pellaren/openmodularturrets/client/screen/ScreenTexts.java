package pellaren.openmodularturrets.client.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

/**
 * The texts the screens share; every key is "gui.openmodularturrets." followed by a name.
 */
@Environment(EnvType.CLIENT)
public final class ScreenTexts {

    /**
     * Ends in a dot, so names are appended bare.
     */
    private static final String PREFIX = "gui.openmodularturrets.";

    private ScreenTexts() {
    }

    /** The translatable text "gui.openmodularturrets." + name, still open to appends and styling. */
    public static class_5250 gui(String name) {
        return class_2561.method_43471(PREFIX + name);
    }

    /** "<label>: <value>", with the label looked up as gui(name). */
    public static class_2561 labelled(String name, class_2561 value) {
        // labelled("owner", v) reads as the text of gui.openmodularturrets.owner, then ": ", then
        // v.
        return gui(name).method_27693(": ").method_10852(value);
    }

    /** A green "yes" or a red "no". */
    public static class_2561 yesNo(boolean value) {
        // Uses the keys gui.openmodularturrets.yes and gui.openmodularturrets.no.
        return value
                ? gui("yes").method_27692(class_124.field_1060)
                : gui("no").method_27692(class_124.field_1061);
    }
}
