package pellaren.openmodularturrets.core.world;

/**
 * An immutable integer block position.
 */
public record BlockPosition(int x, int y, int z) {

    /**
     * Move one block out through the given face.
     */
    public BlockPosition relative(Face face) {
        // Face steps are unit offsets, so this moves exactly one block.
        return new BlockPosition(x + face.getStepX(), y + face.getStepY(), z + face.getStepZ());
    }
}
