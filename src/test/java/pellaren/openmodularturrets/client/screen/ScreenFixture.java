package pellaren.openmodularturrets.client.screen;

import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_4185;
import org.junit.jupiter.api.AfterEach;

import pellaren.openmodularturrets.Game;

/** A game whose client shows the screens, a block position to build at, and the screen's buttons to press. */
abstract class ScreenFixture {
    /**
     * JUnit makes a new instance per test method, so each test gets its own Game.
     */
    final Game game = new Game();
    final class_310 client = class_310.method_1551();
    final class_2338 pos = new class_2338(0, 64, 0);

    @AfterEach
    void leave() {
        game.leave();
    }

    /** The player joins (the first one with the client) and stands near pos. */
    class_3222 joinWithClient(String name) {
        class_3222 player = game.join(name);
        player.method_5814(2, 64, 2);
        return player;
    }

    /** Presses the nth button (0 first) labelled so. */
    void press(String label, int nth) {
        // Only buttons count, matched on their whole label text. With fewer than nth + 1 matches
        // the test fails with an AssertionError naming the label, so no other button is pressed.
        client.field_1755.method_25396().stream()
                .filter(w -> w instanceof class_4185 b && b.method_25369().method_10851().equals(label))
                .map(class_4185.class::cast).skip(nth).findFirst()
                .orElseThrow(() -> new AssertionError("no button " + label)).method_25306();
    }
}
