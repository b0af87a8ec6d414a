// Stand-in for Forge's NetworkEvent: only its Context, what a message consumer is handed.
package net.minecraftforge.network;

public final class NetworkEvent {
    private NetworkEvent() {
    }

    /** The stand-in's consumers run on the client main thread and need nothing from it. */
    public static final class Context {
    }
}
