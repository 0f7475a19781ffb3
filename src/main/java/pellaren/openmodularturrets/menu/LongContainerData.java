package pellaren.openmodularturrets.menu;

import java.util.function.LongSupplier;

import net.minecraft.class_3913;

/**
 * A {@link class_3913} carrying long values, each split over two container slots.
 *
 * <p>Each long value takes two container slots — slot {@code i * 2} its low
 * sixteen bits, slot {@code i * 2 + 1} the next sixteen bits, both non-negative.
 * Values are clamped to [0, {@link Integer#MAX_VALUE}] before being split.
 */
public final class LongContainerData implements class_3913 {

    private final LongSupplier[] values;

    public LongContainerData(LongSupplier... values) {
        this.values = values;
    }

    /** The number of {@link class_3913} slots needed for {@code count} long values. */
    public static int size(int count) {
        return count * 2;
    }

    /** Reassembles long value {@code index} from two consecutive slots of {@code data}. */
    public static long read(class_3913 data, int index) {
        // The low and high 16 bits are joined. For example, 70000 arrives as 4464 and 1 and
        // rebuilds as 4464 + 65536.
        return (data.method_17390(index * 2) & 0xFFFFL) | ((data.method_17390(index * 2 + 1) & 0xFFFFL) << 16);
    }

    @Override
    public int method_17390(int index) {
        // Values are clamped to 0..Integer.MAX_VALUE, so 31 bits fit in two 16-bit halves.
        long value = Math.max(0L, Math.min(Integer.MAX_VALUE, values[index / 2].getAsLong()));
        // Each half is masked to 16 bits so it stays within the range that container sync carries.
        return (int) ((index % 2 == 0 ? value : value >> 16) & 0xFFFFL);
    }

    @Override
    public void method_17391(int index, int value) {
        // Values come from the suppliers; writes are ignored.
    }

    @Override
    public int method_17389() {
        return size(values.length);
    }
}
