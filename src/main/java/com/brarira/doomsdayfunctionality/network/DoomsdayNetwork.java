/*
 * Creates the mod's network channel and registers the three block-interaction messages on it. Each
 * message is encoded, decoded and handled by its own static methods.
 */
package com.brarira.doomsdayfunctionality.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class DoomsdayNetwork {
    private static final String PROTOCOL = "1";

    /**
     * Both sides send "1" as their version and accept only an exact match, so a client and server
     * whose PROTOCOL strings differ cannot connect on this channel.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("doomsday_functionality", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    /**
     * Ids are given in call order (open 0, toggle looting 1, break mode 2). Both sides must
     * register in this same order, and before any send, or messages are matched to the wrong
     * class.
     */
    public static void register() {
        int id = 0;
        CHANNEL.registerMessage(id++, OpenLootableBlockPacket.class,
                OpenLootableBlockPacket::encode,
                OpenLootableBlockPacket::decode,
                OpenLootableBlockPacket::handle);
        CHANNEL.registerMessage(id++, ToggleLootablePacket.class,
                ToggleLootablePacket::encode,
                ToggleLootablePacket::decode,
                ToggleLootablePacket::handle);
        CHANNEL.registerMessage(id++, ToggleBreakModePacket.class,
                ToggleBreakModePacket::encode,
                ToggleBreakModePacket::decode,
                ToggleBreakModePacket::handle);
    }
}
