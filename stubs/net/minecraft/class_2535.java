// Stand-in for Minecraft's ClientConnection: carries what the server sends to one player's client.
package net.minecraft;

import java.util.function.Consumer;

public class class_2535 {
    /** The player's client; null for a player whose client has none of the mod's receivers. */
    private final class_310 client;

    public class_2535(class_310 client) {
        this.client = client;
    }

    public class_310 client() {
        return client;
    }

    public boolean hasChannel(class_2960 channel) {
        return client != null && client.receivers.containsKey(channel);
    }

    /** Delivers the bytes to the client's receiver for the channel. */
    public void send(class_2960 channel, class_2540 buf) {
        if (client == null) return;
        Consumer<class_2540> receiver = client.receivers.get(channel);
        if (receiver == null) throw new IllegalStateException("The client has no receiver for " + channel);
        client.received.add(channel + " (" + buf.readableBytes() + " bytes)");
        receiver.accept(buf);
    }

    void joined(class_3222 player) {
        if (client != null) client.joined(player);
    }

    void blockUpdate(class_5321<class_1937> level, class_2338 pos, class_2680 state) {
        if (client != null) client.blockUpdate(level, pos, state);
    }

    void openMenu(class_1703 menu, class_2561 title, class_2540 data) {
        if (client != null) client.openMenu(menu, title, data);
    }

    void syncMenu(class_1703 menu) {
        if (client != null) client.syncMenu(menu);
    }

    void closeMenu() {
        if (client != null) client.closeMenu();
    }
}
