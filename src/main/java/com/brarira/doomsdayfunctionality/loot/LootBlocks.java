package com.brarira.doomsdayfunctionality.loot;

import com.brarira.doomsdayfunctionality.Doomsday;
import com.brarira.doomsdayfunctionality.bed.DecoBeds;
import com.brarira.doomsdayfunctionality.config.DoomsdayCommonConfig;
import com.brarira.doomsdayfunctionality.config.LootSize;
import com.brarira.doomsdayfunctionality.item.ModItems;
import com.brarira.doomsdayfunctionality.menu.LootMenu;
import com.brarira.doomsdayfunctionality.menu.ModMenus;
import com.brarira.doomsdayfunctionality.parts.PartMoves;
import com.brarira.doomsdayfunctionality.parts.Rigs;
import com.brarira.doomsdayfunctionality.seat.Seats;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_173;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8567;

/**
 * Everything that makes a block a loot block: classification through the LOOTABLE tag (and
 * the configurable storageBlocks list), right-click interception, the break settings and the
 * generated inventory.
 */
public final class LootBlocks {
    /** Blocks tagged here act as loot blocks. */
    public static final class_6862<class_2248> LOOTABLE = class_6862.method_40092(class_7924.field_41254,
            class_2960.method_60655("doomsday_functionality", "lootable"));

    private LootBlocks() {
    }

    /** Configured storage blocks (storageBlocks in the config) keep their own inventory. */
    public static boolean isStorage(class_2680 state) {
        return DoomsdayCommonConfig.isStorageBlock(id(state));
    }

    /** Loot and storage blocks are the blocks the mod manages: break settings, explosions, inventories. */
    public static boolean isManaged(class_2680 state) {
        return state.method_26164(LOOTABLE) || isStorage(state);
    }

    private static String id(class_2680 state) {
        return class_7923.field_41175.method_10221(state.method_26204()).toString();
    }

    public static class_1269 onUse(class_1657 player, class_1937 level, class_2338 pos) {
        if (player.method_7325()) return class_1269.field_5811;

        class_2680 state = level.method_8320(pos);
        boolean managed = isManaged(state);
        // The tools take precedence over everything since they configure the block itself.
        if (managed && holding(player, ModItems.LOOT_DISABLER)) {
            // Only the server changes state, but both sides return the same result, so the click
            // is consumed on each.
            if (level instanceof class_3218 serverLevel) {
                toggleLooting(player, serverLevel, pos);
                Searches.changed(serverLevel, pos);
            }
            return class_1269.field_5812;
        }
        if (managed && holding(player, ModItems.BREAK_TYPE_STICK)) {
            if (level instanceof class_3218 serverLevel) cycleBreakMode(player, serverLevel, pos, state);
            return class_1269.field_5812;
        }

        // Sneaking with an item in hand leaves the click to the item.
        boolean seat = !managed && Seats.isSeat(state);
        if (!managed && !DecoBeds.isBed(state) && !seat) return class_1269.field_5811;
        // When both hands are empty, a sneaking click still goes on.
        if (player.method_21823() && !(player.method_6047().method_7960() && player.method_6079().method_7960())) return class_1269.field_5811;

        if (seat) return Seats.onUse(player, level, pos, state);

        // A search still running at this block swallows the click.
        if (level instanceof class_3218 serverLevel && Searches.busy(player, serverLevel, pos))
            return class_1269.field_5812;

        // Storage blocks skip the bed handling and the blacklist and always open their own
        // inventory.
        boolean storage = isStorage(state);
        if (!storage) {
            class_1269 bed = DecoBeds.onUse(player, level, pos, state);
            if (bed != class_1269.field_5811) return bed;
            // Unmanaged or blacklisted blocks only move their parts, if they have any.
            if (!managed || DoomsdayCommonConfig.isBlacklisted(id(state))) {
                if (Rigs.of(state) == null) return class_1269.field_5811;
                if (level instanceof class_3218 serverLevel) PartMoves.toggle(serverLevel, pos);
                return class_1269.field_5812;
            }
        }
        if (level instanceof class_3218 serverLevel) open(player, serverLevel, pos, state, storage);
        return class_1269.field_5812;
    }

    private static boolean holding(class_1657 player, class_1792 item) {
        return player.method_6047().method_31574(item)
                || player.method_6079().method_31574(item);
    }

    private static void toggleLooting(class_1657 player, class_3218 level, class_2338 pos) {
        LootStore store = LootStore.get(level);
        boolean disable = !store.lootingDisabled(pos);
        store.setLootingDisabled(pos, disable);
        player.method_7353(disable
                ? class_2561.method_43470("Looting OFF for this block").method_27692(class_124.field_1061)
                : class_2561.method_43470("Looting ON for this block").method_27692(class_124.field_1060), true);
    }

    private static void cycleBreakMode(class_1657 player, class_3218 level, class_2338 pos, class_2680 state) {
        // The cycle starts from the effective mode, which is the stored one or else the config's.
        // After the first use the block keeps its own stored mode, which overrides the config from
        // then on.
        DoomsdayCommonConfig.BreakMode mode = switch (breakMode(level, pos, state)) {
            case BREAKABLE -> DoomsdayCommonConfig.BreakMode.UNBREAKABLE;
            case UNBREAKABLE -> DoomsdayCommonConfig.BreakMode.NO_DROP;
            case NO_DROP -> DoomsdayCommonConfig.BreakMode.BREAKABLE;
        };
        LootStore.get(level).setBreakMode(pos, mode);
        class_124 color = switch (mode) {
            case BREAKABLE -> class_124.field_1060;
            case UNBREAKABLE -> class_124.field_1061;
            case NO_DROP -> class_124.field_1065;
        };
        player.method_7353(class_2561.method_43470("Break mode: " + mode.name()).method_27692(color), true);
    }

    private static DoomsdayCommonConfig.BreakMode breakMode(class_3218 level, class_2338 pos, class_2680 state) {
        DoomsdayCommonConfig.BreakMode own = LootStore.get(level).breakMode(pos);
        return own != null ? own : DoomsdayCommonConfig.getBreakMode(id(state));
    }

    /** Returns false when the normal break must not go ahead (unbreakable or no-drop blocks). */
    public static boolean beforeBreak(class_1937 level, class_1657 player, class_2338 pos, class_2680 state) {
        if (!(level instanceof class_3218 serverLevel) || !isManaged(state)) return true;
        DoomsdayCommonConfig.BreakMode mode = breakMode(serverLevel, pos, state);
        if (mode == DoomsdayCommonConfig.BreakMode.UNBREAKABLE) return player.method_7337();
        if (mode == DoomsdayCommonConfig.BreakMode.NO_DROP) {
            // The contents are thrown away and the block is destroyed without drops.
            discard(serverLevel, pos);
            serverLevel.method_8651(pos, false, player);
            return false;
        }
        return true;
    }

    /** Pops a broken storage block's contents and forgets the stored inventory of any managed block. */
    public static void onBroken(class_1937 level, class_2338 pos, class_2680 state) {
        if (!(level instanceof class_3218 serverLevel) || !isManaged(state)) return;
        class_1277 contents = LootStore.get(serverLevel).loot(pos);
        if (contents != null && isStorage(state)) {
            // Only storage blocks drop their contents. Generated loot is thrown away.
            for (class_1799 stack : contents.method_24514()) class_2248.method_9577(serverLevel, pos, stack);
        }
        discard(serverLevel, pos);
    }

    /**
     * Applies break settings to an explosion's affected blocks: unbreakable positions are
     * protected, no-drop ones disappear with their contents, breakable ones are handled as broken.
     */
    public static void filterExplosion(class_3218 level, List<class_2338> positions) {
        // Returning true keeps a position out of the explosion. Breakable blocks go through
        // onBroken first, so a storage block's items drop before it is destroyed.
        positions.removeIf(pos -> {
            class_2680 state = level.method_8320(pos);
            if (!isManaged(state)) return false;
            DoomsdayCommonConfig.BreakMode mode = breakMode(level, pos, state);
            if (mode == DoomsdayCommonConfig.BreakMode.UNBREAKABLE) return true;
            if (mode == DoomsdayCommonConfig.BreakMode.NO_DROP) {
                discard(level, pos);
                level.method_22352(pos, false);
                return true;
            }
            onBroken(level, pos, state);
            return false;
        });
    }

    private static void discard(class_3218 level, class_2338 pos) {
        LootStore store = LootStore.get(level);
        class_1277 contents = store.loot(pos);
        // The container is cleared as well as removed, which empties it for anything still holding
        // it, such as a LootMenu built on it.
        if (contents != null) contents.method_5448();
        store.remove(pos);
        Searches.changed(level, pos);
    }

    /** The effective size: the exact block entry, the first matching #tag entry, then the default. */
    public static LootSize size(class_2680 state) {
        String id = id(state);
        LootSize tagged = null;
        for (String entry : DoomsdayCommonConfig.LOOT_SIZES.get()) {
            String[] parts = entry.split("=", 2);
            if (parts.length != 2) continue;
            String key = parts[0].trim();
            // An exact id entry wins even after a tag entry has matched, because the loop keeps
            // going. With "#ns:tag=X" followed by "ns:block=Y", a block in the tag gets Y.
            if (key.equals(id)) {
                LootSize size = LootSize.parse(parts[1]);
                if (size != null) return size;
            } else if (tagged == null && key.startsWith("#")) {
                class_2960 tagId = class_2960.method_12829(key.substring(1));
                if (tagId != null) {
                    class_6862<class_2248> tag = class_6862.method_40092(class_7924.field_41254, tagId);
                    // If the tag entry's size does not parse, tagged stays null and a later tag
                    // entry can still match.
                    if (state.method_26164(tag)) tagged = LootSize.parse(parts[1]);
                }
            }
        }
        if (tagged != null) return tagged;
        LootSize fallback = LootSize.parse(DoomsdayCommonConfig.DEFAULT_LOOT_SIZE.get());
        // If the default size does not parse either, the size is LootSize.ROW.
        return fallback != null ? fallback : LootSize.ROW;
    }

    /** Moves items beyond the shown slots into free shown slots; loot blocks lose what does not fit. */
    private static void fit(class_1277 contents, int usableSlots, boolean storage) {
        int target = 0;
        for (int i = usableSlots; i < contents.method_5439(); i++) {
            if (contents.method_5438(i).method_7960()) continue;
            while (target < usableSlots && !contents.method_5438(target).method_7960()) target++;
            if (target < usableSlots) contents.method_5447(target, contents.method_5441(i));
            else if (!storage) contents.method_5441(i);  // loot blocks discard their overflow
        }
        contents.method_5431();
    }

    private static void open(class_1657 player, class_3218 level, class_2338 pos, class_2680 state, boolean storage) {
        LootStore store = LootStore.get(level);
        if (DoomsdayCommonConfig.DEBUG_MODE.get())
            Doomsday.LOGGER.info("{} opening {} at {}, storage={}",
                    player.method_5477().getString(), id(state), pos, storage);
        if (!storage) {
            if (store.lootingDisabled(pos)) {
                // Looting disabled: behave like a normal block, the parts just toggle.
                PartMoves.toggle(level, pos);
                return;
            }
            // The loot is generated before fit runs, but refresh only fills shown slots, so fit
            // only moves leftovers from a larger earlier size.
            refresh(player, level, pos, store, size(state).slots());
            Searches.changed(level, pos);
        }
        // A loot block may still have no container at this point, for example when no loot table
        // was found.
        class_1277 contents = storage ? store.getOrCreate(pos) : store.loot(pos);
        LootSize size = size(state);
        // A lowered configured size moves overflow slots into free usable slots.
        if (contents != null) fit(contents, size.slots(), storage);

        // An empty storage block still opens. Only loot blocks report "Empty".
        if (!storage && (contents == null || contents.method_5442())) {
            player.method_7353(class_2561.method_43470("Empty"), true);
            // Nothing to loot: the parts toggle instead of a menu opening.
            PartMoves.toggle(level, pos);
            return;
        }

        PartMoves.open(level, pos);

        class_2561 title = state.method_26204().method_9518();
        if (player instanceof class_3222 serverPlayer) {
            class_2338 at = pos.method_10062();
            // The menu opens once the search allows it, and only while the block still holds these contents.
            Searches.openWhenReady(serverPlayer, level, at, () -> {
                if (store.loot(at) != contents) return false;
                ModMenus.opener.open(serverPlayer, title, size,
                        (id, inventory, menuPlayer) -> new LootMenu(id, inventory, contents, at, storage, size));
                // Searches.looting runs only if the player's current menu is a LootMenu for this
                // position, which means the open really took effect.
                if (serverPlayer.field_7512 instanceof LootMenu menu && at.equals(menu.pos())) {
                    Searches.looting(serverPlayer, level, at);
                    return true;
                }
                return false;
            });
        }
    }

    private static class_52 table(class_3218 level, String name) {
        // The namespace is always this mod's, so blocks with the same path in different namespaces
        // share a table.
        class_2960 id = class_2960.method_60655("doomsday_functionality", "chests/" + name);
        return level.method_8503().method_58576()
                .method_58295(class_5321.method_29179(class_7924.field_50079, id));
    }

    /** Generates the block's loot table (or the generic one) once per refresh interval into random shown slots. */
    private static void refresh(class_1657 player, class_3218 level, class_2338 pos, LootStore store, int usableSlots) {
        // With the refresh interval at 1, method_8532() at 50000 gives day 2. A block last looted
        // on day 1 is refilled, because 2 - 1 is not below 1. A value of -1 means the block was
        // never filled.
        long day = level.method_8532() / 24000L;
        long last = store.lastLootDay(pos);
        if (last != -1L && day - last < DoomsdayCommonConfig.LOOT_REFRESH_DAYS.get()) return;

        String block = class_7923.field_41175.method_10221(level.method_8320(pos).method_26204()).method_12832();
        class_52 table = table(level, block);
        if (table == class_52.field_948) table = table(level, "generic");
        // When neither table is found, the last loot day is left unchanged, so the next open tries
        // again.
        if (table == class_52.field_948) {
            Doomsday.LOGGER.warn("Loot table for {} not found!", block);
            return;
        }

        class_8567 params = new class_8567.class_8568(level)
                .method_51874(class_181.field_24424, class_243.method_24953(pos))
                .method_51877(class_181.field_1226, player)
                .method_51875(class_173.field_1179);
        ObjectArrayList<class_1799> stacks = table.method_51878(params);

        // Place the generated stacks into randomly chosen shown slots.
        List<Integer> slots = new ArrayList<>();
        for (int i = 0; i < usableSlots; i++) slots.add(i);
        // The shuffle is seeded from the level's random source. Stacks beyond the number of shown
        // slots are dropped, and existing items in slots that are not picked stay.
        Collections.shuffle(slots, new Random(level.method_8409().method_43055()));
        class_1277 loot = store.getOrCreate(pos);
        for (int i = 0; i < Math.min(slots.size(), stacks.size()); i++)
            loot.method_5447(slots.get(i), stacks.get(i));
        // This is recorded even when the table produced no stacks.
        store.setLastLootDay(pos, day);
    }
}
