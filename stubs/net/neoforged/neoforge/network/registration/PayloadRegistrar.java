// Stand-in for NeoForge's PayloadRegistrar: registers a mod's payload types with their codecs and handlers.
package net.neoforged.neoforge.network.registration;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public final class PayloadRegistrar {
    /** The handler runs on the client's main thread. */
    public <T extends class_8710> PayloadRegistrar playToClient(class_8710.class_9154<T> type,
            class_9139<? super class_2540, T> codec, IPayloadHandler<T> handler) {
        NetworkRegistry.playToClient(type, codec, handler);
        return this;
    }
}
