/*
 * A widget that lists trusted players one per row. The selection is held as a UUID, so it survives
 * setEntries replacing the entries whenever the owning screen refreshes them. scrollRows is the
 * index of the first shown row and stays between 0 and the number of entries that do not fit. A
 * click maps its y position to a row. Drawing clips to the widget's box and highlights the
 * selected row.
 */
package pellaren.openmodularturrets.client.screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6381;
import net.minecraft.class_6382;

import pellaren.openmodularturrets.core.security.TrustedPlayer;

/**
 * A scrolled list of the trusted players.
 */
@Environment(EnvType.CLIENT)
public class TrustedPlayerList extends class_339 {

    private static final int ROW_HEIGHT = 12;
    private static final int PADDING = 3;

    private final List<TrustedPlayer> entries = new ArrayList<>();
    /**
     * Null means no selection; getSelected resolves it against the current entries on every call.
     */
    private UUID selected;
    private int scrollRows;

    public TrustedPlayerList(int x, int y, int width, int height) {
        super(x, y, width, height, class_2561.method_43473());
    }

    public void setEntries(List<TrustedPlayer> players) {
        entries.clear();
        entries.addAll(players);
        // Drops the selection only when its player is no longer listed.
        if (selected != null && entries.stream().noneMatch(e -> e.getUuid().equals(selected))) {
            selected = null;
        }
        // Re-clamps after the entries change; for example, scrolled 5 rows, then cut to 20 entries
        // with 17 visible, it ends at scrollRows 3.
        scrollRows = Math.max(0, Math.min(scrollRows, maxScroll()));
    }

    public Optional<TrustedPlayer> getSelected() {
        return entries.stream().filter(e -> e.getUuid().equals(selected)).findFirst();
    }

    private int visibleRows() {
        // Counts whole rows that fit inside the padding; the 212-high list in TrustedPlayersScreen
        // fits (212 - 6) / 12 = 17 rows.
        return (field_22759 - 2 * PADDING) / ROW_HEIGHT;
    }

    private int maxScroll() {
        return Math.max(0, entries.size() - visibleRows());
    }

    public boolean scroll(double mouseX, double mouseY, double delta) {
        if (!method_25405(mouseX, mouseY)) return false;
        // Moves exactly one row per event whatever the delta's size, and a positive delta moves
        // towards the top. It returns true for any event over the widget, even at a limit.
        scrollRows = Math.max(0, Math.min(maxScroll(), scrollRows - (int) Math.signum(delta)));
        return true;
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        // A click in the top padding or below the last entry clears the selection (floor: the
        // padding gives row -1, however far the list is scrolled).
        int row = (int) Math.floor((mouseY - method_46427() - PADDING) / ROW_HEIGHT);
        // For example, a click 20 pixels below the top gives floor(17 / 12) = row 1, which with
        // scrollRows 4 selects entry 5.
        selected = row >= 0 && row + scrollRows < entries.size() ? entries.get(row + scrollRows).getUuid() : null;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        class_327 font = class_310.method_1551().field_1772;
        context.method_44379(method_46426(), method_46427(), method_46426() + field_22758,
                method_46427() + field_22759);

        // Fewer than a full page only near the end of the list; the result is never negative,
        // because scrollRows is always kept within maxScroll.
        int rows = Math.min(visibleRows(), entries.size() - scrollRows);
        for (int i = 0; i < rows; i++) {
            TrustedPlayer entry = entries.get(scrollRows + i);
            int rowY = method_46427() + PADDING + i * ROW_HEIGHT;
            if (entry.getUuid().equals(selected)) {
                context.method_25294(method_46426() + 1, rowY - 1, method_46426() + field_22758 - 1,
                        rowY + ROW_HEIGHT - 1, 0x80FFFFFF);
            }
            // "Name, Level", levels localized.
            class_2561 text = class_2561.method_43470(entry.getName() + ", ")
                    .method_10852(TrustedPlayersScreen.levelName(entry.getAccessLevel()));
            context.method_51439(font, text, method_46426() + PADDING + 2, rowY + 1, 0xFFFFFF, false);
        }
        context.method_44380();
    }

    @Override
    protected void method_47399(class_6382 builder) {
        getSelected().ifPresent(entry -> builder.method_37034(class_6381.field_33788,
                class_2561.method_43470(entry.getName())));
    }
}
