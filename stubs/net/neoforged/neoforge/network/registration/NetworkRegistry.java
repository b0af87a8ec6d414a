// Stand-in for NeoForge's network registry: the play payloads registered, their codecs and client handlers.
package net.neoforged.neoforge.network.registration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9139;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public final class NetworkRegistry {
    private static final Map<class_2960, BiConsumer<class_2540, class_8710>> ENCODERS = new ConcurrentHashMap<>();
    private static final IPayloadContext CLIENT = new IPayloadContext() {
    };

    private NetworkRegistry() {
    }

    /** A server-to-client payload: its encoder for sending, and its receiver with the client. */
    @SuppressWarnings("unchecked")
    static <T extends class_8710> void playToClient(class_8710.class_9154<T> type, class_9139<? super class_2540, T> codec,
            IPayloadHandler<T> handler) {
        ENCODERS.put(type.id(), (buf, payload) -> codec.encode(buf, (T) payload));
        class_310.method_1551().receivers.put(type.id(), buf -> handler.handle(codec.decode(buf), CLIENT));
    }

    /** The payload written with its type's codec; an unregistered type throws, as NeoForge refuses to send it. */
    public static class_2540 encode(class_8710 payload) {
        BiConsumer<class_2540, class_8710> encoder = ENCODERS.get(payload.method_56479().id());
        if (encoder == null) {
            throw new UnsupportedOperationException("Payload " + payload.method_56479().id() + " is not registered");
        }
        class_2540 buf = new class_2540();
        encoder.accept(buf, payload);
        return buf;
    }
}
