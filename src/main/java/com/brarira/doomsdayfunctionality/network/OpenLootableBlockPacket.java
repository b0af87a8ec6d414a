/*
 * Carries a block position from client to server and, on the server, opens that block's menu for
 * the sender after several checks. The handler skips the request when the sender is too far away
 * or the block is blacklisted. Ordinary lootable blocks with looting turned off, or with no items
 * after loading, are skipped too. Storage blocks from the config are exempt from the blacklist,
 * the looting toggle and the empty check, so they open even when empty.
 */
package com.brarira.doomsdayfunctionality.network;

import com.brarira.doomsdayfunctionality.Doomsday;
import com.brarira.doomsdayfunctionality.blockentity.DoomsdayBlockEntity;
import com.brarira.doomsdayfunctionality.config.DoomsdayCommonConfig;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

public class OpenLootableBlockPacket {
    private final BlockPos pos;

    public OpenLootableBlockPacket(BlockPos pos) { this.pos = pos; }

    public static void encode(OpenLootableBlockPacket msg, FriendlyByteBuf buf) {
        // The position is the packet's only field, so encode and decode must write and read it the
        // same way.
        buf.m_130064_(msg.pos);
    }

    public static OpenLootableBlockPacket decode(FriendlyByteBuf buf) {
        return new OpenLootableBlockPacket(buf.m_130135_());
    }

    public static void handle(OpenLootableBlockPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The work is queued to run on the server thread, because block entities and menus are
        // touched there. setPacketHandled is called right away outside the queued task.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            if (DoomsdayCommonConfig.DEBUG_MODE.get()) {
                Doomsday.LOGGER.info("OpenLootableBlockPacket received from {} for pos {}", player.m_7755_().getString(), msg.pos);
            }

            // Distance check
            double dist = player.m_20183_().m_123331_(msg.pos);
            // Reaches past 400.0 are refused with a warning. The same limit is used in both toggle
            // packets.
            if (dist > 400.0) {
                Doomsday.LOGGER.warn("Distance check failed!");
                return;
            }

            ResourceLocation blockId = ForgeRegistries.BLOCKS.getKey(player.m_9236_().m_8055_(msg.pos).m_60734_());
            boolean storageBlock = blockId != null && DoomsdayCommonConfig.isStorageBlock(blockId.toString());

            if (!storageBlock && blockId != null && DoomsdayCommonConfig.isBlacklisted(blockId.toString())) {
                return;
            }

            BlockEntity be = player.m_9236_().m_7702_(msg.pos);
            if (be instanceof DoomsdayBlockEntity lootBe) {
                // Respect per-block toggle for regular lootables, but not for configured storage blocks.
                if (!storageBlock && lootBe.isLootingDisabled()) {
                    return;
                }

                // Loot is loaded for this player before the slots are checked, so a block whose
                // loot has not been generated yet is not wrongly reported empty.
                lootBe.tryLoadLoot(player);

                boolean isEmpty = true;
                // Stops at the first non-empty slot. isEmpty stays true only when every slot is
                // empty, and also when the handler has zero slots.
                for (int i = 0; i < lootBe.getLootHandler().getSlots(); i++) {
                    if (!lootBe.getLootHandler().getStackInSlot(i).m_41619_()) {
                        isEmpty = false;
                        break;
                    }
                }

                if (!storageBlock && isEmpty) {
                    // An empty ordinary lootable just shows "Empty" with the true flag and opens
                    // nothing.
                    player.m_5661_(Component.m_237113_("Empty"), true);
                    return;
                }

                NetworkHooks.openScreen(player, lootBe, msg.pos);
            } else {
                Doomsday.LOGGER.warn("No DoomsdayBlockEntity at {}", msg.pos);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
