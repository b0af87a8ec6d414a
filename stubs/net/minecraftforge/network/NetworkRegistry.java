// Stand-in for Forge's NetworkRegistry: creates the mod's message channels.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    private NetworkRegistry() {
    }

    /**
     * Both sides of the stand-in run this same code with the same version, so the version
     * predicates are not consulted: the local client always has the channel.
     */
    public static SimpleChannel newSimpleChannel(class_2960 name, Supplier<String> version,
            Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        return new SimpleChannel(name);
    }
}
