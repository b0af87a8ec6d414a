// Stand-in for Forge's SimpleChannel: indexed messages on one channel id, encoded into a buffer and sent to the client.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2535;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** A message travels as its index byte followed by what its encoder writes. */
public final class SimpleChannel {
    private final class_2960 name;
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();

    /** Registers the channel's receiver with the client. */
    public SimpleChannel(class_2960 name) {
        this.name = name;
        class_310.method_1551().receivers.put(name, this::receive);
    }

    /**
     * The direction is ignored, so a registered message is handled on whichever side receives it,
     * unlike Forge, which drops a message that arrives on the wrong side.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index, NetworkDirection direction) {
        return new MessageBuilder<>(type, index);
    }

    /** Whether the other end of the connection has this channel. */
    public boolean isRemotePresent(class_2535 connection) {
        return connection.hasChannel(name);
    }

    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Message<M> registered = (Message<M>) byType.get(message.getClass());
        if (registered == null) {
            throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on " + name);
        }
        class_2540 buf = new class_2540();
        buf.method_52997(registered.index);
        registered.encoder.accept(message, buf);
        target.connection().send(name, buf);
    }

    private void receive(class_2540 buf) {
        Message<?> message = byIndex.get(buf.readByte() & 0xFF);
        if (message == null) {
            throw new IllegalStateException("Unknown message index on " + name);
        }
        message.handle(buf);
    }

    private record Message<M>(int index, BiConsumer<M, class_2540> encoder, Function<class_2540, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
        /**
         * The consumer is called at once, on the thread that received the buffer, with a new empty
         * context, whereas Forge's consumerMainThread gives it a filled-in context and runs it
         * through the main thread's work queue.
         */
        void handle(class_2540 buf) {
            NetworkEvent.Context context = new NetworkEvent.Context();
            consumer.accept(decoder.apply(buf), () -> context);
        }
    }

    public final class MessageBuilder<M> {
        private final Class<M> type;
        private final int index;
        private BiConsumer<M, class_2540> encoder;
        private Function<class_2540, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(Class<M> type, int index) {
            this.type = type;
            this.index = index;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, class_2540> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<class_2540, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        /** The consumer runs on the receiving side's main thread. */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            Message<M> message = new Message<>(index, encoder, decoder, consumer);
            byIndex.put(index, message);
            byType.put(type, message);
        }
    }
}
