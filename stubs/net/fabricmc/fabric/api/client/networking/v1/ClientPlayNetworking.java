// Stand-in for Fabric API's ClientPlayNetworking: the client's payload receivers.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() {
    }

    /** Decodes each payload of this type with its registered codec and hands it to the handler. */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        class_9139<? super class_2540, T> codec = PayloadTypeRegistry.playS2C().get(id);
        if (codec == null) {
            throw new IllegalArgumentException("Payload type " + id.id() + " is not registered");
        }
        class_310 client = class_310.method_1551();
        client.receivers.put(id.id(), buf -> handler.receive(codec.decode(buf), new ClientContext(client)));
        // Always true, even when the put above replaced an earlier receiver for this id; Fabric
        // API keeps the earlier one and returns false.
        return true;
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();

        class_746 player();
    }

    private record ClientContext(class_310 client) implements Context {
        @Override
        public class_746 player() {
            return client.field_1724;
        }
    }
}
