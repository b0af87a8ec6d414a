// Stand-in for Fabric API's ServerPlayNetworking: sending payloads to a player's client.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    /** Encodes the payload with its registered codec and sends it down the player's connection. */
    @SuppressWarnings("unchecked")
    public static void send(class_3222 player, class_8710 payload) {
        class_8710.class_9154<class_8710> id = (class_8710.class_9154<class_8710>) payload.method_56479();
        class_9139<? super class_2540, class_8710> codec = PayloadTypeRegistry.playS2C().get(id);
        if (codec == null) {
            throw new IllegalArgumentException("Payload type " + id.id() + " is not registered");
        }
        class_2540 buf = new class_2540();
        codec.encode(buf, payload);
        player.f_8906_.f_9742_.send(id.id(), buf);
    }

    /** Whether the player's client has a receiver for this payload type. */
    public static boolean canSend(class_3222 player, class_8710.class_9154<?> id) {
        return player.f_8906_.f_9742_.hasChannel(id.id());
    }
}
