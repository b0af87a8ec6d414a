// Stand-in for Fabric API's ExtendedScreenHandlerFactory: a menu provider with opening data.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.class_3222;
import net.minecraft.class_3908;

public interface ExtendedScreenHandlerFactory<D> extends class_3908 {
    /** The data sent to the player's client with the opening, read by the menu type's codec. */
    D getScreenOpeningData(class_3222 player);
}
