// Stand-in for Fabric API's ExtendedScreenHandlerType: a menu type whose client menu is built from opening data.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_3917;
import net.minecraft.class_9139;

public class ExtendedScreenHandlerType<T extends class_1703, D> extends class_3917<T> {
    private final ExtendedFactory<T, D> factory;
    private final class_9139<? super class_2540, D> codec;

    public ExtendedScreenHandlerType(ExtendedFactory<T, D> factory, class_9139<? super class_2540, D> codec) {
        super((syncId, inventory) -> {
            throw new UnsupportedOperationException("An extended menu type needs its opening data");
        });
        this.factory = factory;
        this.codec = codec;
    }

    /** Client side: decodes the opening data and builds the menu from it. */
    @Override
    public T create(int syncId, class_1661 inventory, class_2540 data) {
        return factory.create(syncId, inventory, codec.decode(data));
    }

    /** Server side: writes the provider's opening data when it is an {@link ExtendedScreenHandlerFactory}. */
    @Override
    @SuppressWarnings("unchecked")
    public void writeOpening(class_3908 provider, class_3222 player, class_2540 data) {
        if (provider instanceof ExtendedScreenHandlerFactory<?> extended) {
            codec.encode(data, ((ExtendedScreenHandlerFactory<D>) extended).getScreenOpeningData(player));
        }
    }

    @FunctionalInterface
    public interface ExtendedFactory<T extends class_1703, D> {
        T create(int syncId, class_1661 inventory, D data);
    }
}
