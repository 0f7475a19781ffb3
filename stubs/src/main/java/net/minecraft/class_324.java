/* Stand-in for Minecraft 1.21.1 BlockColors (intermediary class_324). */
package net.minecraft;

/** No block colour providers are registered in the stand-in, so every block is untinted (-1). */
public class class_324 {
    class_324() {
    }

    /**
     * getColor; the real one takes a BlockRenderView (class_1920), which every world is, the
     * stand-in a BlockView.
     */
    public int method_1697(class_2680 state, class_1922 world, class_2338 pos, int tintIndex) {
        return -1;
    }
}
