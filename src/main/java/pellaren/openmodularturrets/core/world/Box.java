package pellaren.openmodularturrets.core.world;

/**
 * An axis-aligned box given by its minimum and maximum corners.
 */
public record Box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {

    /**
     * The box reaching {@code radius} blocks from the corner of {@code centre} on every axis,
     * matching the Chebyshev range measured from that corner.
     */
    public static Box around(BlockPosition centre, int radius) {
        // Measured from the block's minimum corner, not its centre: radius 2 at (0, 0, 0) spans -2
        // to 2, while the block fills 0 to 1.
        return new Box(
                centre.x() - radius, centre.y() - radius, centre.z() - radius,
                centre.x() + radius, centre.y() + radius, centre.z() + radius);
    }
}
