/*
 * Registers menu types whose opening payload is a block position, and opens such menus for a
 * server player. register wraps a ClientFactory in an ExtendedScreenHandlerType whose codec
 * decodes that position. open sends the position from an anonymous ExtendedScreenHandlerFactory,
 * so the client-side factory receives the same position the server passed in.
 */
package pellaren.openmodularturrets.compat;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3917;
import net.minecraft.class_7923;

/**
 * Registration and opening of extended screen menus that carry the block position.
 */
public final class MenuCompat {
    private MenuCompat() {}

    /** Factory constructing a menu from the opened block position. */
    @FunctionalInterface
    public interface ClientFactory<T extends class_1703> {
        T create(int containerId, class_1661 inventory, class_2338 pos);
    }

    public static <T extends class_1703> class_3917<T> register(class_2960 id,
            ClientFactory<T> clientFactory) {
        // The position codec passed here must match the class_2338 payload returned by
        // getScreenOpeningData in open, or the client cannot decode the opening data.
        class_3917<T> type = new ExtendedScreenHandlerType<>(clientFactory::create, class_2338.field_48404);
        return class_2378.method_10230(class_7923.field_41187, id, type);
    }

    @FunctionalInterface
    public interface ServerFactory {
        class_1703 create(int containerId, class_1661 inventory, class_1657 player);
    }

    public static void open(class_3222 player, class_2561 title, class_2338 pos,
            ServerFactory factory) {
        // The anonymous factory captures title, pos and factory. The same pos value becomes the
        // opening data sent to the client.
        player.method_17355(new ExtendedScreenHandlerFactory<class_2338>() {
            @Override
            public class_2338 getScreenOpeningData(class_3222 opener) {
                return pos;
            }

            @Override
            public class_2561 method_5476() {
                return title;
            }

            @Override
            public class_1703 method_17357(int containerId, class_1661 inventory, class_1657 menuPlayer) {
                return factory.create(containerId, inventory, menuPlayer);
            }
        });
    }
}
