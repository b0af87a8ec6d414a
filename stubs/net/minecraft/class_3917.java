// Stand-in for Minecraft's ScreenHandlerType: builds the client's menu when a menu opens.
package net.minecraft;

public class class_3917<T extends class_1703> {
    private final class_3918<T> factory;

    public class_3917(class_3918<T> factory) {
        this.factory = factory;
    }

    /** The client's menu, built from the opening data the server wrote. */
    public T create(int syncId, class_1661 inventory, class_2540 data) {
        return factory.create(syncId, inventory);
    }

    /** Writes the opening data when no extra-data writer was given. */
    public void writeOpening(class_3908 provider, class_3222 player, class_2540 data) {
    }

    @FunctionalInterface
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 inventory);
    }
}
