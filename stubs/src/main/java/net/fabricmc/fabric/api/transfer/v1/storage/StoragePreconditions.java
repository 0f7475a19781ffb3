/* Stand-in for Fabric API StoragePreconditions (fabric-transfer-api-v1). */
package net.fabricmc.fabric.api.transfer.v1.storage;

public final class StoragePreconditions {
    private StoragePreconditions() {
    }

    public static void notNegative(long amount) {
        if (amount < 0) {
            throw new IllegalArgumentException("Negative amount " + amount);
        }
    }

    public static void notBlank(TransferVariant<?> variant) {
        if (variant.isBlank()) {
            throw new IllegalArgumentException("A blank variant cannot be moved");
        }
    }

    public static void notBlankNotNegative(TransferVariant<?> variant, long amount) {
        notBlank(variant);
        notNegative(amount);
    }
}
