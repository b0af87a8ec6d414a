// Stand-in for Forge's IContainerFactory: builds a menu from the extra data its opening sent.
package net.minecraftforge.network;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2540;
import net.minecraft.class_3917;

@FunctionalInterface
public interface IContainerFactory<T extends class_1703> extends class_3917.class_3918<T> {
    T create(int windowId, class_1661 inventory, class_2540 data);

    /** Without opening data, as Forge does: the data is null. */
    @Override
    default T create(int windowId, class_1661 inventory) {
        return create(windowId, inventory, null);
    }
}
