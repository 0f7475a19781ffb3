/* Stand-in for Minecraft 1.21.1 Random (intermediary class_5819). */
package net.minecraft;

/** Backed by java.util.Random. */
public interface class_5819 {
    static class_5819 method_43047() {
        return method_43049(new java.util.Random().nextLong());
    }

    static class_5819 method_43049(long seed) {
        java.util.Random random = new java.util.Random(seed);
        return new class_5819() {
            @Override public float method_43057() { return random.nextFloat(); }
            @Override public double method_43058() { return random.nextDouble(); }
            @Override public double method_43059() { return random.nextGaussian(); }
        };
    }

    float method_43057();

    double method_43058();

    double method_43059();
}
