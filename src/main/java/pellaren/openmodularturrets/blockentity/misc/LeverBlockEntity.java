/*
 * Animates a lever turning one full circle each time it is triggered, and saves none of that
 * state. A block event of type EVENT_TURN or a direct startTurning call sets the turning flag.
 * tick then advances the angle by 30 degrees per tick and stops after twelve ticks at 360,
 * resetting it to zero. getRotation blends the previous and current angle by the partial tick for
 * smooth rendering.
 */
package pellaren.openmodularturrets.blockentity.misc;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import pellaren.openmodularturrets.compat.CompatBlockEntity;
import pellaren.openmodularturrets.registry.ModBlockEntities;

/**
 * Block entity of the lever: tracks the lever's spin animation, one full turn
 * per activation.
 */
public class LeverBlockEntity extends CompatBlockEntity {

    /**
     * Block event id handled in method_11004; any other id is passed to the superclass.
     */
    public static final int EVENT_TURN = 1;
    private static final float DEGREES_PER_TICK = 30;

    private float rotation;
    private float prevRotation;
    private boolean turning;

    public LeverBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.LEVER, pos, state);
    }

    public boolean isTurning() {
        return this.turning;
    }

    /** Starts the turn animation. */
    public void startTurning() {
        this.turning = true;
    }

    public static void tick(class_1937 level, class_2338 pos, class_2680 state, LeverBlockEntity lever) {
        // Copied before the early return so an idle lever reports a steady angle to getRotation.
        lever.prevRotation = lever.rotation;
        if (!lever.turning) {
            return;
        }

        lever.rotation += DEGREES_PER_TICK;
        // Both angles are reset, so the last frame does not interpolate backwards from 330 to 0.
        if (lever.rotation >= 360) {
            lever.turning = false;
            lever.rotation = 0;
            lever.prevRotation = 0;
        }
    }

    /** The rotation for rendering, interpolated between ticks. */
    public float getRotation(float partialTick) {
        // e.g. prev 60, current 90 and partialTick 0.5 give 75.
        return this.prevRotation + (this.rotation - this.prevRotation) * partialTick;
    }

    @Override
    public boolean method_11004(int type, int data) {
        if (type == EVENT_TURN) {
            // A trigger during a turn continues from the current angle instead of restarting it.
            this.startTurning();
            return true;
        }
        return super.method_11004(type, data);
    }

    @Override
    protected void readData(class_2487 tag, class_7225.class_7874 registries) {
        // Animation state is not persisted.
    }

    @Override
    protected void writeData(class_2487 tag, class_7225.class_7874 registries) {
        // Animation state is not persisted.
    }
}
