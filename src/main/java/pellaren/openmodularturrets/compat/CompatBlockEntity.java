package pellaren.openmodularturrets.compat;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

/**
 * Block-entity base.
 *
 * <p>Persistence goes through {@link #readData} / {@link #writeData}, and the
 * client-sync payload reuses {@link #writeData} by default.
 */
public abstract class CompatBlockEntity extends class_2586 {
    protected CompatBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    protected abstract void readData(class_2487 tag, class_7225.class_7874 registries);

    protected abstract void writeData(class_2487 tag, class_7225.class_7874 registries);

    /** Data synced to the client.
     *  Defaults to the full persisted payload; override to send less. */
    protected void writeClientData(class_2487 tag, class_7225.class_7874 registries) {
        writeData(tag, registries);
    }

    /** Mark dirty and push a block update to nearby clients. */
    public void syncToClient() {
        // Marked dirty first, so the chunk is saved even when there is no world or it runs on the
        // client.
        method_5431();
        if (field_11863 != null && !field_11863.method_8608()) {
            class_2680 state = method_11010();
            // Flag 2 sends the update to clients with the same old and new state, so the update
            // packet below carries the fresh data.
            field_11863.method_8413(field_11867, state, state, 2);
        }
    }

    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        readData(tag, registries);
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        writeData(tag, registries);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        class_2487 tag = new class_2487();
        writeClientData(tag, registries);
        return tag;
    }
}
