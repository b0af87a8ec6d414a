/*
 * Flips a DoomsdayBlockEntity's looting-disabled flag for a player holding the loot disabler, and
 * tells them the new state. On the server it checks the sender, the distance and that the item is
 * in either hand. The flag it sets is the one the open-block packet reads to refuse ordinary
 * lootables. Storage blocks ignore it.
 */
package com.brarira.doomsdayfunctionality.network;

import com.brarira.doomsdayfunctionality.Doomsday;
import com.brarira.doomsdayfunctionality.blockentity.DoomsdayBlockEntity;
import com.brarira.doomsdayfunctionality.init.ModItems;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class ToggleLootablePacket {
    private final BlockPos pos;

    public ToggleLootablePacket(BlockPos pos) {
        this.pos = pos;
    }

    public static void encode(ToggleLootablePacket msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
    }

    public static ToggleLootablePacket decode(FriendlyByteBuf buf) {
        return new ToggleLootablePacket(buf.m_130135_());
    }

    public static void handle(ToggleLootablePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            if (player.m_20183_().m_123331_(msg.pos) > 400.0) {
                Doomsday.LOGGER.warn("ToggleLootablePacket distance check failed!");
                return;
            }

            if (!player.m_21205_().m_150930_(ModItems.LOOT_DISABLER.get())
                    && !player.m_21206_().m_150930_(ModItems.LOOT_DISABLER.get())) {
                return;
            }

            BlockEntity be = player.m_9236_().m_7702_(msg.pos);
            if (be instanceof DoomsdayBlockEntity lootBe) {
                // The new value is the inverse of the current one, so sending the packet twice
                // returns the block to where it started.
                boolean nowDisabled = !lootBe.isLootingDisabled();
                lootBe.setLootingDisabled(nowDisabled);

                // Red "OFF" means looting is now disabled and green "ON" means it is enabled
                // again. The text is always worked out from nowDisabled after the change.
                Component message = nowDisabled
                        ? Component.m_237113_("Looting OFF for this block").m_130940_(ChatFormatting.RED)
                        : Component.m_237113_("Looting ON for this block").m_130940_(ChatFormatting.GREEN);

                player.m_5661_(message, true);
            } else {
                Doomsday.LOGGER.warn("No DoomsdayBlockEntity at {} to toggle looting", msg.pos);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
