/* Stand-in for Minecraft 1.21.1 BlockPos (intermediary class_2338). */
package net.minecraft;

public class class_2338 extends class_2382 {
    /** Codec writing the position as one packed long. */
    public static final class_9139<class_2540, class_2338> field_48404 = class_9139.method_56437(
            (buf, pos) -> buf.method_10807(pos), buf -> buf.method_10811());

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    /** The block containing the given point. */
    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    public class_2338 method_10093(class_2350 direction) {
        return method_10069(direction.method_10148(), direction.method_10164(), direction.method_10165());
    }

    public class_2338 method_10086(int distance) {
        return method_10069(0, distance, 0);
    }

    /** Packs x (26 bits), z (26 bits) and y (12 bits) into one long. */
    public long method_10063() {
        return ((long) method_10263() & 0x3FFFFFFL) << 38 | ((long) method_10260() & 0x3FFFFFFL) << 12 | ((long) method_10264() & 0xFFFL);
    }

    public static class_2338 method_10092(long packed) {
        return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }
}
