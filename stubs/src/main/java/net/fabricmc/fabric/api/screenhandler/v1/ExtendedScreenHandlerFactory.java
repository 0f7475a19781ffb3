/* Stand-in for Fabric API ExtendedScreenHandlerFactory (fabric-screen-handler-api-v1). */
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.class_3222;
import net.minecraft.class_3908;

/** A menu factory whose opening data (encoded with the menu type's codec) goes to the client. */
public interface ExtendedScreenHandlerFactory<D> extends class_3908 {
    D getScreenOpeningData(class_3222 player);
}
