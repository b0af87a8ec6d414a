// Stand-in for Forge's menu type extension: menu types whose client menu is built from the opening's extra data.
package net.minecraftforge.common.extensions;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2540;
import net.minecraft.class_3917;
import net.minecraftforge.network.IContainerFactory;

public interface IForgeMenuType<T extends class_1703> {
    static <T extends class_1703> class_3917<T> create(IContainerFactory<T> factory) {
        return new class_3917<>(factory) {
            @Override
            public T create(int syncId, class_1661 inventory, class_2540 data) {
                return factory.create(syncId, inventory, data);
            }
        };
    }
}
