/* Stand-in for Fabric API TransferVariant (fabric-transfer-api-v1). */
package net.fabricmc.fabric.api.transfer.v1.storage;

/** An immutable resource kind (an item plus its components); "blank" is the empty one. */
public interface TransferVariant<O> {
    boolean isBlank();

    O getObject();
}
