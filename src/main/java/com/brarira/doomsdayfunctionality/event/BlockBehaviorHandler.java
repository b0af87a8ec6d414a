/*
 * Applies per-block break modes to managed blocks when a player breaks them or an explosion hits
 * them, on the server only. A block is managed if its id is in the lootable list or the config
 * marks it as storage. Its mode comes from its DoomsdayBlockEntity if it has one, otherwise from
 * the config. UNBREAKABLE stops the break, NO_DROP wipes the inventory and removes the block with
 * no drops, and any other mode on a storage block spills the stored items into the world. Both
 * handlers share the same helpers, so break and explosion rules stay the same.
 */
package com.brarira.doomsdayfunctionality.event;

import com.brarira.doomsdayfunctionality.blockentity.DoomsdayBlockEntity;
import com.brarira.doomsdayfunctionality.config.DoomsdayCommonConfig;
import com.brarira.doomsdayfunctionality.config.DoomsdayCommonConfig.BreakMode;
import com.brarira.doomsdayfunctionality.util.LootableBlocks;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Enforces break modes for managed block entities centrally in the block-break
 * pipeline.
 */
@Mod.EventBusSubscriber(modid = "doomsday_functionality", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class BlockBehaviorHandler {
    /**
     * Copied once into a HashSet when the class loads, so each break or explosion check is a hash
     * lookup and not a scan of the source list.
     */
    private static final Set<ResourceLocation> SUPPORTED_BLOCKS = new HashSet<>(LootableBlocks.LOOTABLE_BLOCK_RLS);

    private BlockBehaviorHandler() {
    }

    /**
     * LOWEST priority runs this after every other break listener, so the isCanceled check sees
     * their decisions and skips blocks they already protected.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.isCanceled() || !(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        // isManaged rejects a null id, so later calls can use blockId.toString() without a null
        // check.
        ResourceLocation blockId = ForgeRegistries.BLOCKS.getKey(event.getState().m_60734_());
        if (!isManaged(blockId)) {
            return;
        }

        BlockEntity blockEntity = level.m_7702_(event.getPos());
        BreakMode mode = getBreakMode(blockId, blockEntity);

        if (mode == BreakMode.UNBREAKABLE) {
            // If the m_7500_ check fails, the break is cancelled and the block stays. If it passes
            // and the block is storage, the contents are spilled before the block goes, so they
            // are not lost.
            if (!event.getPlayer().m_7500_()) {
                event.setCanceled(true);
            } else if (isStorage(blockId)) {
                clearStorage(level.m_7702_(event.getPos()), true, level, event.getPos());
            }
            return;
        }

        // The contents are deleted first, while the block entity still exists. The break is then
        // cancelled and the block is removed through the level call with false, so the normal
        // break path drops nothing.
        if (mode == BreakMode.NO_DROP) {
            clearStorage(blockEntity, false, level, event.getPos());
            event.setCanceled(true);
            level.m_46953_(event.getPos(), false, event.getPlayer());
            return;
        }

        // A breakable storage block drops its contents here. A managed block that is not storage
        // is left to the normal break.
        if (isStorage(blockId)) {
            clearStorage(blockEntity, true, level, event.getPos());
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onExplosion(ExplosionEvent.Detonate event) {
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        // Returning true takes a position out of the explosion's list, so the explosion never
        // destroys it. Only breakable blocks return false and are left for the explosion.
        event.getAffectedBlocks().removeIf(pos -> {
            ResourceLocation blockId = ForgeRegistries.BLOCKS.getKey(level.m_8055_(pos).m_60734_());
            if (!isManaged(blockId)) {
                return false;
            }

            BlockEntity blockEntity = level.m_7702_(pos);
            BreakMode mode = getBreakMode(blockId, blockEntity);

            if (mode == BreakMode.UNBREAKABLE) {
                return true;
            }

            // A NO_DROP block is cleared and removed by hand here and also taken out of the list,
            // so the explosion cannot drop it a second time.
            if (mode == BreakMode.NO_DROP) {
                clearStorage(blockEntity, false, level, pos);
                level.m_46961_(pos, false);
                return true;
            }

            if (isStorage(blockId)) {
                clearStorage(blockEntity, true, level, pos);
            }

            return false;
        });
    }

    private static boolean isManaged(ResourceLocation blockId) {
        return blockId != null && (SUPPORTED_BLOCKS.contains(blockId) || isStorage(blockId));
    }

    private static boolean isStorage(ResourceLocation blockId) {
        return blockId != null && DoomsdayCommonConfig.isStorageBlock(blockId.toString());
    }

    /**
     * The block entity's own effective mode takes priority over the config. For example, a managed
     * block with no DoomsdayBlockEntity uses the config value for its id string. blockId must be
     * non-null here.
     */
    private static BreakMode getBreakMode(ResourceLocation blockId, BlockEntity blockEntity) {
        if (blockEntity instanceof DoomsdayBlockEntity doomsdayBlockEntity) {
            return doomsdayBlockEntity.getEffectiveBreakMode();
        }
        return DoomsdayCommonConfig.getBreakMode(blockId.toString());
    }

    /**
     * Does nothing unless the block entity is a DoomsdayBlockEntity. Otherwise it empties every
     * slot of its loot handler. With dropItems false the extracted stacks are simply discarded.
     */
    private static void clearStorage(BlockEntity blockEntity,
                                     boolean dropItems,
                                     ServerLevel level,
                                     BlockPos pos) {
        if (!(blockEntity instanceof DoomsdayBlockEntity doomsdayBlockEntity)) {
            return;
        }

        for (int slot = 0; slot < doomsdayBlockEntity.getLootHandler().getSlots(); slot++) {
            // Integer.MAX_VALUE takes the whole stack in one call, and the false argument makes
            // the extraction real rather than simulated, so the slot ends up empty.
            ItemStack stack = doomsdayBlockEntity.getLootHandler().extractItem(slot, Integer.MAX_VALUE, false);
            if (dropItems && !stack.m_41619_()) {
                Block.m_49840_(level, pos, stack);
            }
        }
    }
}
