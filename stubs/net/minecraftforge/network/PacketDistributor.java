// Stand-in for Forge's PacketDistributor: which connections a message goes to.
package net.minecraftforge.network;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2535;
import net.minecraft.class_3222;

/**
 * Only the PLAYER target exists here, unlike Forge, which also has ALL, SERVER and more.
 */
public final class PacketDistributor<T> {
    /** One player's client. */
    public static final PacketDistributor<class_3222> PLAYER = new PacketDistributor<>(player -> player.f_8906_.f_9742_);

    private final Function<T, class_2535> connection;

    private PacketDistributor(Function<T, class_2535> connection) {
        this.connection = connection;
    }

    public PacketTarget with(Supplier<T> target) {
        return new PacketTarget(connection.apply(target.get()));
    }

    public record PacketTarget(class_2535 connection) {
    }
}
