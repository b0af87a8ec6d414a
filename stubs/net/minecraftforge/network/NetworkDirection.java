// Stand-in for Forge's network direction of a message.
package net.minecraftforge.network;

public enum NetworkDirection {
    /** Server to client: the message's consumer runs on the client. */
    PLAY_TO_CLIENT
}
