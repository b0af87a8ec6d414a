/*
 * Wires the mod into NeoForge from its constructor. It builds the common config spec and publishes
 * each value handle through static fields on DoomsdayCommonConfig. It fills the loot menu type,
 * the menu opener and the search packet sender hooks. It then subscribes handlers on the mod bus
 * (registries, creative tab, payloads) and on the game bus (block use and break, commands, server
 * tick and stop). ModMenus.LOOT is assigned in the constructor and only handed to the registry
 * later in register, so that order must hold. Block use and break are delegated to LootBlocks,
 * which decides whether vanilla handling goes ahead.
 */
package com.brarira.doomsdayfunctionality.neoforge;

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

import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * NeoForge entry point: creates the loot menu type and opener, and registers
 * the common-side event buses (menus, items, creative tab, block use/break).
 */
@Mod("doomsday_functionality")
public final class DoomsdayNeoForge {

    public DoomsdayNeoForge(IEventBus modBus, ModContainer container) {
        // Config runs first so that every DoomsdayCommonConfig handle is assigned before any
        // listener is attached.
        registerConfig(container);

        // Loot menu: opens with the loot size carried in the extra data.
        ModMenus.LOOT = IMenuTypeExtension.create((id, inv, buf) -> new LootMenu(id, inv, LootSize.read(buf)));
        // The opener wraps the caller's menu constructor in a SimpleMenuProvider and passes
        // size::write as the extra-data writer, so the LootSize written on the server is what
        // LootSize.read decodes when the client builds its LootMenu above; the write and read
        // formats must stay in step.
        ModMenus.opener = (player, title, size, provider) -> player.openMenu(new SimpleMenuProvider(provider, title), size::write);

        // RegisterEvent and BuildCreativeModeTabContentsEvent are fired on the mod bus, so these
        // two handlers are attached there rather than to NeoForge.EVENT_BUS.
        modBus.addListener(DoomsdayNeoForge::register);
        modBus.addListener(DoomsdayNeoForge::onCreativeTab);

        NeoForge.EVENT_BUS.addListener(DoomsdayNeoForge::onUse);
        // LOWEST priority lets every other listener cancel the break first; onBreak then skips
        // canceled events, so LootBlocks only sees breaks that would otherwise happen.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, DoomsdayNeoForge::onBreak);
        NeoForge.EVENT_BUS.addListener(DoomsdayNeoForge::onRegisterCommands);

        modBus.addListener(DoomsdayNeoForge::onPayloads);

        // Searches.tick runs at the end of each server tick (the Post phase), and Searches.stop
        // runs when the server begins shutting down.
        NeoForge.EVENT_BUS.addListener((ServerTickEvent.Post event) -> Searches.tick(event.getServer()));
        NeoForge.EVENT_BUS.addListener((ServerStoppingEvent event) -> Searches.stop());
        // Searches sends a payload to a single player through this hook instead of calling
        // PacketDistributor itself.
        Searches.sender = (player, payload) -> PacketDistributor.sendToPlayer(player, payload);
    }

    /**
     * Each define fixes a key, its default and its allowed range or validator. Values are read
     * later through the returned handles, once the config file has loaded.
     */
    private static void registerConfig(ModContainer container) {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        ModConfigSpec.BooleanValue debugMode = builder
            .comment(DoomsdayCommonConfig.DEBUG_MODE_COMMENT)
            .define("debugMode", false);
        ModConfigSpec.IntValue refreshDays = builder
            .comment(DoomsdayCommonConfig.LOOT_REFRESH_DAYS_COMMENT)
            .defineInRange("lootRefreshDays", DoomsdayCommonConfig.LOOT_REFRESH_DAYS_DEFAULT,
                DoomsdayCommonConfig.LOOT_REFRESH_DAYS_MIN, DoomsdayCommonConfig.LOOT_REFRESH_DAYS_MAX);
        // The default size is "1x9", and a stored string must pass isValidLootSize.
        ModConfigSpec.ConfigValue<String> defaultSize = builder
            .comment(DoomsdayCommonConfig.DEFAULT_LOOT_SIZE_COMMENT)
            .define("defaultLootSize", "1x9", DoomsdayCommonConfig::isValidLootSize);
        // The list default comes from LOOT_SIZES_DEFAULT. The second supplier is only the template
        // for a newly added entry, and each element must pass isValidLootSizeEntry in the form
        // id=size, e.g. doomsday_decoration:woodendrawer=1x9.
        ModConfigSpec.ConfigValue<List<? extends String>> sizes = builder
            .comment(DoomsdayCommonConfig.LOOT_SIZES_COMMENT)
            .defineListAllowEmpty("lootSizes", () -> DoomsdayCommonConfig.LOOT_SIZES_DEFAULT,
                () -> "doomsday_decoration:woodendrawer=1x9", DoomsdayCommonConfig::isValidLootSizeEntry);
        // The blacklist validator only checks that each element is a String, so any text is
        // accepted.
        ModConfigSpec.ConfigValue<List<? extends String>> blacklist = builder
            .comment(DoomsdayCommonConfig.LOOT_BLACKLIST_COMMENT)
            .defineListAllowEmpty("lootBlacklist", Collections::emptyList,
                () -> "doomsday_decoration:atm", s -> s instanceof String);
        ModConfigSpec.BooleanValue sleepable = builder
            .comment(DoomsdayCommonConfig.BEDS_SLEEPABLE_COMMENT)
            .define("bedsSleepable", true);
        ModConfigSpec.BooleanValue seatsUsable = builder
            .comment(DoomsdayCommonConfig.SEATS_USABLE_COMMENT)
            .define("seatsUsable", true);
        ModConfigSpec.DoubleValue barbedDamage = builder
            .comment(DoomsdayCommonConfig.BARBED_WIRE_DAMAGE_COMMENT)
            .defineInRange("barbedWireDamage", DoomsdayCommonConfig.BARBED_WIRE_DAMAGE_DEFAULT, 0.0D,
                DoomsdayCommonConfig.BARBED_WIRE_DAMAGE_MAX);
        // push opens a blockBehavior section, so the three keys up to pop are stored under it
        // while the keys above stay at the top level.
        builder.push("blockBehavior");
        ModConfigSpec.EnumValue<DoomsdayCommonConfig.BreakMode> defaultBreakMode = builder
            .comment(DoomsdayCommonConfig.DEFAULT_BREAK_MODE_COMMENT)
            .defineEnum("defaultBreakMode", DoomsdayCommonConfig.BreakMode.BREAKABLE);
        ModConfigSpec.ConfigValue<List<? extends String>> breakOverrides = builder
            .comment(DoomsdayCommonConfig.BREAK_MODE_OVERRIDES_COMMENT)
            .defineListAllowEmpty("breakModeOverrides", Collections::emptyList,
                () -> "doomsday_decoration:atm=UNBREAKABLE", DoomsdayCommonConfig::isValidBreakModeOverride);
        ModConfigSpec.ConfigValue<List<? extends String>> storageBlocks = builder
            .comment(DoomsdayCommonConfig.STORAGE_BLOCKS_COMMENT)
            .defineListAllowEmpty("storageBlocks", Collections::emptyList,
                () -> "doomsday_decoration:atm", DoomsdayCommonConfig::isValidBlockId);
        builder.pop();
        container.registerConfig(ModConfig.Type.COMMON, builder.build());
        // The handles are published only after the spec is built and registered, so code reading
        // DoomsdayCommonConfig gets these exact value objects.
        DoomsdayCommonConfig.DEBUG_MODE = debugMode;
        DoomsdayCommonConfig.LOOT_REFRESH_DAYS = refreshDays;
        DoomsdayCommonConfig.DEFAULT_LOOT_SIZE = defaultSize;
        DoomsdayCommonConfig.LOOT_SIZES = sizes;
        DoomsdayCommonConfig.LOOT_BLACKLIST = blacklist;
        DoomsdayCommonConfig.BEDS_SLEEPABLE = sleepable;
        DoomsdayCommonConfig.SEATS_USABLE = seatsUsable;
        DoomsdayCommonConfig.BARBED_WIRE_DAMAGE = barbedDamage;
        DoomsdayCommonConfig.DEFAULT_BREAK_MODE = defaultBreakMode;
        DoomsdayCommonConfig.BREAK_MODE_OVERRIDES = breakOverrides;
        DoomsdayCommonConfig.STORAGE_BLOCKS = storageBlocks;
    }

    /**
     * Menu and item entries are taken from static fields filled earlier. SeatEntity.TYPE is
     * created inside the callback and stored as it is registered, so it stays null until the
     * ENTITY_TYPE registry event runs.
     */
    private static void register(RegisterEvent event) {
        event.register(Registries.MENU, helper -> helper.register(ModMenus.LOOT_ID, ModMenus.LOOT));
        event.register(Registries.ITEM, helper -> {
            helper.register(ModItems.LOOT_DISABLER_ID, ModItems.LOOT_DISABLER);
            helper.register(ModItems.BREAK_TYPE_STICK_ID, ModItems.BREAK_TYPE_STICK);
        });
        event.register(Registries.ENTITY_TYPE, helper -> helper.register(
            SeatEntity.ID,
            SeatEntity.TYPE = SeatEntity.createType()));
    }

    /**
     * ResourceKey instances are interned, so reference comparison picks out the DECO_TAB tab, and
     * the two items are added only there.
     */
    private static void onCreativeTab(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == ModItems.DECO_TAB) {
            event.accept(ModItems.LOOT_DISABLER);
            event.accept(ModItems.BREAK_TYPE_STICK);
        }
    }

    /**
     * A PASS from LootBlocks lets vanilla and other handlers carry on. Any other result cancels
     * the event and becomes the reported result of the click; for example, SUCCESS stops the
     * block's own use action.
     */
    private static void onUse(PlayerInteractEvent.RightClickBlock event) {
        InteractionResult result = LootBlocks.onUse(event.getEntity(), event.getLevel(), event.getPos());
        if (result != InteractionResult.PASS) {
            event.setCancellationResult(result);
            event.setCanceled(true);
        }
    }

    /**
     * getLevel returns a LevelAccessor, and only real Level instances are handled. BreakEvent
     * fires while the block state is still in place, so onBroken sees the state before removal. If
     * beforeBreak returns false, the break is canceled instead.
     */
    private static void onBreak(BlockEvent.BreakEvent event) {
        if (!event.isCanceled() && event.getLevel() instanceof Level level) {
            if (LootBlocks.beforeBreak(level, event.getPlayer(), event.getPos(), event.getState())) {
                LootBlocks.onBroken(level, event.getPos(), event.getState());
            } else {
                event.setCanceled(true);
            }
        }
    }

    private static void onPayloads(RegisterPayloadHandlersEvent event) {
        // The payload registrar uses version "1", and SearchSync is declared play-to-client only;
        // on arrival the client hands it to SearchMarks.apply.
        event.registrar("1").playToClient(SearchSync.TYPE, SearchSync.CODEC, (payload, context) -> SearchMarks.apply(payload));
    }

    private static void onRegisterCommands(RegisterCommandsEvent event) {
        DoomsdayCommands.register(event.getDispatcher());
    }
}
