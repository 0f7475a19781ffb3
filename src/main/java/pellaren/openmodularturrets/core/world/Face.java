package pellaren.openmodularturrets.core.world;

/**
 * The six block faces. Names and order are the loader's direction names, so a direction
 * converts with {@code Face.valueOf(direction.name())}.
 */
public enum Face {
    /**
     * Each step is the unit offset to the neighbour through that face: north is -z, east is +x and
     * up is +y.
     */
    DOWN(0, -1, 0),
    UP(0, 1, 0),
    NORTH(0, 0, -1),
    SOUTH(0, 0, 1),
    WEST(-1, 0, 0),
    EAST(1, 0, 0);

    private final int stepX;
    private final int stepY;
    private final int stepZ;

    Face(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public int getStepX() {
        return stepX;
    }

    public int getStepY() {
        return stepY;
    }

    public int getStepZ() {
        return stepZ;
    }
}
