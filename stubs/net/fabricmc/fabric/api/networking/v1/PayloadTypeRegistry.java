// Stand-in for Fabric API's PayloadTypeRegistry (server-to-client play payloads).
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Remembers the codec of each payload type by its id. */
public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry PLAY_S2C = new PayloadTypeRegistry();

    private final Map<class_2960, class_9139<? super class_2540, ?>> codecs = new HashMap<>();

    private PayloadTypeRegistry() {
    }

    public static PayloadTypeRegistry playS2C() {
        return PLAY_S2C;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_2540, T> codec) {
        if (codecs.putIfAbsent(id.id(), codec) != null) {
            throw new IllegalArgumentException("Payload type " + id.id() + " is already registered");
        }
    }

    /** Stand-in lookup for the networking classes: the codec registered for id, or null. */
    @SuppressWarnings("unchecked")
    public <T extends class_8710> class_9139<? super class_2540, T> get(class_8710.class_9154<T> id) {
        return (class_9139<? super class_2540, T>) codecs.get(id.id());
    }
}
