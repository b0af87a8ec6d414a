/*
 * Hooks the client's use-item-on-block call and, for any block whose id is in the
 * doomsday_decoration namespace, sends the server one of three requests for that position. The
 * request depends on the item in the hand being used: the loot disabler toggles looting, the break
 * type stick cycles the break mode, and anything else asks to open the block. The hook runs at the
 * head of the method and never cancels it, so the normal interaction still goes ahead afterwards.
 * The server handlers repeat the held-item and distance checks themselves.
 */
package com.brarira.doomsdayfunctionality.mixin;

import com.brarira.doomsdayfunctionality.init.ModItems;
import com.brarira.doomsdayfunctionality.network.DoomsdayNetwork;
import com.brarira.doomsdayfunctionality.network.OpenLootableBlockPacket;
import com.brarira.doomsdayfunctionality.network.ToggleBreakModePacket;
import com.brarira.doomsdayfunctionality.network.ToggleLootablePacket;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MultiPlayerGameMode.class)
public class GameModeInteractMixin {

    @Inject(method = "useItemOn", at = @At("HEAD"))
    private void onUseItemOn(LocalPlayer player,
                             InteractionHand hand,
                             BlockHitResult hit,
                             CallbackInfoReturnable<InteractionResult> cir) {
        // The position comes straight from the hit result. The block is read from the client's own
        // level, so this choice rests on what the client sees.
        BlockPos pos = hit.m_82425_();

        ResourceLocation blockId = ForgeRegistries.BLOCKS.getKey(player.m_9236_().m_8055_(pos).m_60734_());
        if (blockId == null) return;

        if (!blockId.m_135827_().equals("doomsday_decoration")) {
            return;
        }

        ItemStack held = player.m_21120_(hand);

        // Only the hand given to this call is checked here. The server toggles accept the tool in
        // either hand.
        if (held.m_150930_((Item) ModItems.LOOT_DISABLER.get())) {
            DoomsdayNetwork.CHANNEL.sendToServer(new ToggleLootablePacket(pos));
        } else if (held.m_150930_((Item) ModItems.BREAK_TYPE_STICK.get())) {
            DoomsdayNetwork.CHANNEL.sendToServer(new ToggleBreakModePacket(pos));
        } else {
            DoomsdayNetwork.CHANNEL.sendToServer(new OpenLootableBlockPacket(pos));
        }
    }
}
