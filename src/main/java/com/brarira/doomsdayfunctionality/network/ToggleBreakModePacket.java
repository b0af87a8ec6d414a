/*
 * Cycles the break mode stored in a DoomsdayBlockEntity when a player holding the break type stick
 * asks for it. On the server the handler checks the sender, the distance and that the stick is in
 * either hand. It then calls cycleBreakMode and shows the new mode in a colour that matches it.
 */
package com.brarira.doomsdayfunctionality.network;

import com.brarira.doomsdayfunctionality.Doomsday;
import com.brarira.doomsdayfunctionality.blockentity.DoomsdayBlockEntity;
import com.brarira.doomsdayfunctionality.config.DoomsdayCommonConfig.BreakMode;
import com.brarira.doomsdayfunctionality.init.ModItems;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class ToggleBreakModePacket {
    private final BlockPos pos;

    public ToggleBreakModePacket(BlockPos pos) {
        this.pos = pos;
    }

    public static void encode(ToggleBreakModePacket message, FriendlyByteBuf buffer) {
        buffer.m_130064_(message.pos);
    }

    public static ToggleBreakModePacket decode(FriendlyByteBuf buffer) {
        return new ToggleBreakModePacket(buffer.m_130135_());
    }

    /**
     * The context is read once and the queued task captures it, unlike the other packets, which
     * call the supplier again inside their task.
     */
    public static void handle(ToggleBreakModePacket message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) {
                return;
            }

            if (player.m_20183_().m_123331_(message.pos) > 400.0) {
                return;
            }

            // The request is ignored unless the stick is in at least one hand. A crafted packet
            // sent while holding something else changes nothing.
            if (!player.m_21205_().m_150930_(ModItems.BREAK_TYPE_STICK.get())
                    && !player.m_21206_().m_150930_(ModItems.BREAK_TYPE_STICK.get())) {
                return;
            }

            BlockEntity existing = player.m_9236_().m_7702_(message.pos);
            if (!(existing instanceof DoomsdayBlockEntity blockEntity)) {
                Doomsday.LOGGER.warn("No DoomsdayBlockEntity at {} to change break mode", message.pos);
                return;
            }

            BreakMode mode = blockEntity.cycleBreakMode();
            // This switch expression covers every BreakMode constant with no default, so adding a
            // new mode will not compile until a colour is given here.
            ChatFormatting color = switch (mode) {
                case BREAKABLE -> ChatFormatting.GREEN;
                case UNBREAKABLE -> ChatFormatting.RED;
                case NO_DROP -> ChatFormatting.GOLD;
            };
            player.m_5661_(Component.m_237113_("Break mode: " + mode.name()).m_130940_(color), true);
        });
        context.setPacketHandled(true);
    }
}
