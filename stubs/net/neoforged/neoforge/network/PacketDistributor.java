// Stand-in for NeoForge's PacketDistributor: sends a payload to clients.
package net.neoforged.neoforge.network;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    /** Encodes the payload with its registered codec and sends it on its type's id through the player's connection. */
    public static void sendToPlayer(class_3222 player, class_8710 payload) {
        player.f_8906_.f_9742_.send(payload.method_56479().id(), NetworkRegistry.encode(payload));
    }
}
