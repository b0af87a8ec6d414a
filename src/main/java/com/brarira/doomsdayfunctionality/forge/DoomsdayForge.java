/*
 * Sets up the mod's common side when the mod loads: it registers the config spec, creates the loot
 * menu type and wires the hooks the shared code calls back into (ModMenus.opener and
 * Searches.sender). It also attaches block-use, block-break, command and server-tick listeners and
 * opens a network channel that pushes SearchSync messages to clients. The order matters: the
 * constructor fills the static handles before the mod-bus RegisterEvent fires, because register()
 * reads ModMenus.LOOT. SeatEntity.TYPE is only assigned inside that event, so anything that reads
 * it must run later.
 */
package com.brarira.doomsdayfunctionality.forge;

import com.brarira.doomsdayfunctionality.client.SearchMarks;
import com.brarira.doomsdayfunctionality.command.DoomsdayCommands;
import com.brarira.doomsdayfunctionality.config.DoomsdayCommonConfig;
import com.brarira.doomsdayfunctionality.config.LootSize;
import com.brarira.doomsdayfunctionality.item.ModItems;
import com.brarira.doomsdayfunctionality.loot.LootBlocks;
import com.brarira.doomsdayfunctionality.loot.SearchSync;
import com.brarira.doomsdayfunctionality.loot.Searches;
import com.brarira.doomsdayfunctionality.menu.LootMenu;
import com.brarira.doomsdayfunctionality.menu.ModMenus;
import com.brarira.doomsdayfunctionality.seat.SeatEntity;

import java.util.Collections;
import java.util.List;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Forge entry point.
 */
@Mod("doomsday_functionality")
public final class DoomsdayForge {

    public DoomsdayForge() {
        registerConfig();
        // The server writes the menu's extra data with size::write in the opener below, and the
        // client rebuilds the size with LootSize.read. The two must stay symmetric, or the
        // client's LootMenu gets a wrong or unreadable size.
        ModMenus.LOOT = IForgeMenuType.create((windowId, playerInventory, buf) ->
                new LootMenu(windowId, playerInventory, LootSize.read(buf)));
        ModMenus.opener = (player, title, size, menuFactory) ->
                NetworkHooks.openScreen(player,
                        new SimpleMenuProvider(menuFactory, title), size::write);

        // Registry and creative-tab events arrive on the mod bus. Gameplay events such as use,
        // break, commands and ticks arrive on MinecraftForge.EVENT_BUS.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.addListener(DoomsdayForge::register);
        modBus.addListener(DoomsdayForge::onCreativeTab);

        MinecraftForge.EVENT_BUS.addListener(DoomsdayForge::onUse);
        // LOWEST priority lets every other listener run first, so the isCanceled check in onBreak
        // sees their final decision before any loot logic runs.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, DoomsdayForge::onBreak);
        MinecraftForge.EVENT_BUS.addListener(DoomsdayForge::onRegisterCommands);

        MinecraftForge.EVENT_BUS.addListener((TickEvent.ServerTickEvent event) -> {
            // Server ticks fire in both START and END phases. Filtering to END runs Searches.tick
            // exactly once per tick.
            if (event.phase == TickEvent.Phase.END) {
                Searches.tick(event.getServer());
            }
        });
        MinecraftForge.EVENT_BUS.addListener((ServerStoppingEvent event) -> Searches.stop());

        // The protocol version is "1", and both acceptor predicates return true for any value.
        // Peers with a different or missing version of this channel can still connect.
        var channel = NetworkRegistry.newSimpleChannel(SearchSync.ID,
                () -> "1", v -> true, v -> true);
        // Message index 0 travels server to client only. consumerMainThread runs SearchMarks.apply
        // on the client's main thread rather than the network thread.
        channel.messageBuilder(SearchSync.class, 0, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SearchSync::write)
                .decoder(SearchSync::read)
                .consumerMainThread((sync, context) -> SearchMarks.apply(sync))
                .add();
        // Only send to clients that have the channel installed.
        Searches.sender = (player, sync) -> {
            // The check runs on every send, so the sender returns without sending when
            // isRemotePresent reports that this player's side lacks the channel.
            if (channel.isRemotePresent(player.f_8906_.f_9742_)) {
                channel.send(PacketDistributor.PLAYER.with(() -> player), sync);
            }
        };
    }

    /**
     * Each setting is defined on the builder before b.build(). After the spec is registered as a
     * COMMON config, the returned value handles are stored in DoomsdayCommonConfig's static
     * fields, which are read through those handles.
     */
    private static void registerConfig() {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        var debug = b.comment(DoomsdayCommonConfig.DEBUG_MODE_COMMENT).define("debugMode", false);
        var refresh = b.comment(DoomsdayCommonConfig.LOOT_REFRESH_DAYS_COMMENT)
                .defineInRange("lootRefreshDays", DoomsdayCommonConfig.LOOT_REFRESH_DAYS_DEFAULT,
                        DoomsdayCommonConfig.LOOT_REFRESH_DAYS_MIN, DoomsdayCommonConfig.LOOT_REFRESH_DAYS_MAX);
        var defaultSize = b.comment(DoomsdayCommonConfig.DEFAULT_LOOT_SIZE_COMMENT)
                .define("defaultLootSize", "1x9", DoomsdayCommonConfig::isValidLootSize);
        // The allow-empty list variant accepts an empty list as valid, and each element is checked
        // separately with isValidLootSizeEntry.
        var sizes = b.comment(DoomsdayCommonConfig.LOOT_SIZES_COMMENT)
                .defineListAllowEmpty(List.of("lootSizes"), () -> DoomsdayCommonConfig.LOOT_SIZES_DEFAULT,
                        DoomsdayCommonConfig::isValidLootSizeEntry);
        // Any String counts as a valid blacklist entry, and the default is an empty list.
        var blacklist = b.comment(DoomsdayCommonConfig.LOOT_BLACKLIST_COMMENT)
                .defineListAllowEmpty(List.of("lootBlacklist"), Collections::emptyList, e -> e instanceof String);
        var beds = b.comment(DoomsdayCommonConfig.BEDS_SLEEPABLE_COMMENT).define("bedsSleepable", true);
        var seats = b.comment(DoomsdayCommonConfig.SEATS_USABLE_COMMENT).define("seatsUsable", true);
        // The lower bound is fixed at 0.0, so negative damage is outside the accepted range.
        var barbedWire = b.comment(DoomsdayCommonConfig.BARBED_WIRE_DAMAGE_COMMENT)
                .defineInRange("barbedWireDamage", DoomsdayCommonConfig.BARBED_WIRE_DAMAGE_DEFAULT, 0.0,
                        DoomsdayCommonConfig.BARBED_WIRE_DAMAGE_MAX);
        // The three settings between push and pop sit in a nested "blockBehavior" section. pop
        // must follow, or storageBlocks would not be the last entry in that section.
        b.push("blockBehavior");
        var defaultBreak = b.comment(DoomsdayCommonConfig.DEFAULT_BREAK_MODE_COMMENT)
                .defineEnum("defaultBreakMode", DoomsdayCommonConfig.BreakMode.BREAKABLE);
        var breakOverrides = b.comment(DoomsdayCommonConfig.BREAK_MODE_OVERRIDES_COMMENT)
                .defineListAllowEmpty(List.of("breakModeOverrides"), Collections::emptyList,
                        DoomsdayCommonConfig::isValidBreakModeOverride);
        var storageBlocks = b.comment(DoomsdayCommonConfig.STORAGE_BLOCKS_COMMENT)
                .defineListAllowEmpty(List.of("storageBlocks"), Collections::emptyList,
                        DoomsdayCommonConfig::isValidBlockId);
        b.pop();
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, b.build());
        DoomsdayCommonConfig.DEBUG_MODE = debug;
        DoomsdayCommonConfig.LOOT_REFRESH_DAYS = refresh;
        DoomsdayCommonConfig.DEFAULT_LOOT_SIZE = defaultSize;
        DoomsdayCommonConfig.LOOT_SIZES = sizes;
        DoomsdayCommonConfig.LOOT_BLACKLIST = blacklist;
        DoomsdayCommonConfig.BEDS_SLEEPABLE = beds;
        DoomsdayCommonConfig.SEATS_USABLE = seats;
        DoomsdayCommonConfig.BARBED_WIRE_DAMAGE = barbedWire;
        DoomsdayCommonConfig.DEFAULT_BREAK_MODE = defaultBreak;
        DoomsdayCommonConfig.BREAK_MODE_OVERRIDES = breakOverrides;
        DoomsdayCommonConfig.STORAGE_BLOCKS = storageBlocks;
    }

    /**
     * One RegisterEvent listener handles three registries, and each lambda only runs for its own
     * key. The assignment SeatEntity.TYPE = createType() happens inside the entity-type lambda, so
     * TYPE stays null until that registry's pass runs.
     */
    private static void register(RegisterEvent event) {
        event.register(ForgeRegistries.Keys.MENU_TYPES,
                helper -> helper.register(ModMenus.LOOT_ID, ModMenus.LOOT));
        event.register(ForgeRegistries.Keys.ITEMS, helper -> {
            helper.register(ModItems.LOOT_DISABLER_ID, ModItems.LOOT_DISABLER);
            helper.register(ModItems.BREAK_TYPE_STICK_ID, ModItems.BREAK_TYPE_STICK);
        });
        event.register(ForgeRegistries.Keys.ENTITY_TYPES, helper ->
                helper.register(SeatEntity.ID, SeatEntity.TYPE = SeatEntity.createType()));
    }

    private static void onCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // Only the DECO_TAB key matches, so the two items appear only in that tab.
        if (event.getTabKey() == ModItems.DECO_TAB) {
            event.m_246326_(ModItems.LOOT_DISABLER);
            event.m_246326_(ModItems.BREAK_TYPE_STICK);
        }
    }

    /**
     * Any result other than PASS from LootBlocks.onUse cancels the event and reports that result,
     * which stops the normal right-click handling. PASS leaves the event untouched.
     */
    private static void onUse(PlayerInteractEvent.RightClickBlock event) {
        InteractionResult result = LootBlocks.onUse(event.getEntity(), event.getLevel(), event.getPos());
        if (result != InteractionResult.PASS) {
            event.setCancellationResult(result);
            event.setCanceled(true);
        }
    }

    private static void onBreak(BlockEvent.BreakEvent event) {
        // The break is skipped if another listener already cancelled it, or if the accessor is not
        // a full Level.
        if (!event.isCanceled() && event.getLevel() instanceof Level level) {
            // When beforeBreak returns true, the break goes ahead and onBroken runs. When it
            // returns false, the event is cancelled and the block stays.
            if (LootBlocks.beforeBreak(level, event.getPlayer(), event.getPos(), event.getState())) {
                LootBlocks.onBroken(level, event.getPos(), event.getState());
            } else {
                event.setCanceled(true);
            }
        }
    }

    private static void onRegisterCommands(RegisterCommandsEvent event) {
        DoomsdayCommands.register(event.getDispatcher());
    }

}
