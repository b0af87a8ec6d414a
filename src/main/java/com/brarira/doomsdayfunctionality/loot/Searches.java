package com.brarira.doomsdayfunctionality.loot;

import com.brarira.doomsdayfunctionality.config.DoomsdayCommonConfig;
import com.brarira.doomsdayfunctionality.menu.LootMenu;
import com.brarira.doomsdayfunctionality.parts.PartMoves;
import com.brarira.doomsdayfunctionality.parts.Rigs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Tracks who is in a part's loot menu and who is waiting for a part to open, closes parts nobody uses any
 * more, and keeps clients' copies of the search state in sync.
 */
public final class Searches {
    /**
     * Sends a sync to a player. A no-op until something replaces it.
     */
    public static BiConsumer<class_3222, SearchSync> sender = (player, sync) -> {};

    /** The player object and level each online player was last sent a full sync for. */
    private record Seen(class_3222 player,
                        class_3218 level) {}
    /**
     * The player object is compared by identity, so a new object for the same UUID counts as
     * unseen.
     */
    private static final Map<UUID, Seen> SEEN = new HashMap<>();

    /** A part being looted, identified by its level and position. */
    private record Session(class_3218 level, class_2338 pos) {}

    /** The players with a part's loot menu open. */
    private static final Map<Session, Set<class_3222>> SESSIONS = new HashMap<>();

    /** Players waiting for a part to open before their menu is shown. */
    private static final Map<UUID, Waiting> WAITING = new HashMap<>();
    /** Ticks to wait before opening the menu of a part that is still opening. */
    private static final int HAND_TICKS = 22;
    /** Ticks a player must wait between uses. */
    private static final int USE_COOLDOWN = 10;
    /**
     * Game time until which each player's use is on cooldown.
     */
    private static final Map<UUID, Long> COOLDOWNS = new HashMap<>();

    private Searches() {}

    /** Marks the player as in this part's menu. */
    public static void looting(final class_3222 player, final class_3218 level, final class_2338 origin) {
        // A player may appear once per part; the set ignores repeat calls.
        SESSIONS.computeIfAbsent(new Session(level, origin.method_10062()), unused -> new HashSet<>()).add(player);
    }

    /**
     * Whether the player may not use this part now: on cooldown, already waiting, with a menu open, or the
     * part is in state 3. Otherwise starts the player's cooldown and returns false.
     */
    public static boolean busy(final class_1657 player, final class_3218 level, final class_2338 pos) {
        final long now = level.method_8510();
        final Long until = COOLDOWNS.get(player.method_5667());
        // field_7512 differing from field_7498 means some menu other than the player's own is
        // open. An expired cooldown (now equal to until) no longer blocks.
        if ((until != null && now < until) || WAITING.containsKey(player.method_5667()) || player.field_7512 != player.field_7498 || state(level, pos) == Rigs.CLOSING)
            return true;
        // The cooldown starts only when the use is allowed: at game time 100 the player is busy
        // until 110.
        COOLDOWNS.put(player.method_5667(), now + USE_COOLDOWN);
        return false;
    }

    /**
     * Opens the menu at once unless the part is in state 2; then the player waits until the part is ready.
     */
    public static void openWhenReady(final class_3222 player, final class_3218 level, final class_2338 pos, final BooleanSupplier open) {
        // Every other state opens at once, including -1 when the block has no rig.
        if (state(level, pos) != Rigs.OPENING) {
            open(level, pos, open);
            return;
        }
        // put replaces any earlier wait, so a player waits for at most one part.
        final var old = WAITING.put(player.method_5667(),
                new Waiting(player, level, pos, open, level.method_8510() + HAND_TICKS));
        // A player can wait for only one part; the one waited for before may now be unused.
        if (old != null && !old.pos().equals(pos))
            closeIfUnused(old.level(), old.pos());
    }

    /** Opens the menu, and closes the part if the menu did not open. */
    private static void open(final class_3218 level, final class_2338 pos, final BooleanSupplier open) {
        // When the menu fails to open, the part stays open only if someone else is in it or
        // waiting for it.
        if (!open.getAsBoolean())
            closeIfUnused(level, pos);
    }

    /** The part's parts value, or -1 when the block has no rig. */
    private static int state(final class_3218 level, final class_2338 pos) {
        final var part = level.method_8320(pos);
        return Rigs.of(part) == null ? -1 : part.method_11654(Rigs.parts(part));
    }

    /** Closes the part once nobody is in it and nobody waits for it. */
    private static void closeIfUnused(final class_3218 level, final class_2338 pos) {
        // Levels are compared by identity; positions by value.
        final boolean kept = WAITING.values().stream()
                .anyMatch(wait -> wait.level() == level && wait.pos().equals(pos));
        // A session key still present means some player is in the part's menu.
        if (!kept && !SESSIONS.containsKey(new Session(level, pos)))
            PartMoves.close(level, pos);
    }

    /** The player is out of the part's menu; the part closes once no viewer is left. */
    public static void left(final class_1657 player, final class_3218 level, final class_2338 pos) {
        final var key = new Session(level, pos);
        final var viewers = SESSIONS.get(key);
        // With no recorded session the part is still closed.
        if (viewers != null) {
            viewers.remove(player);
            // Other viewers keep the part open.
            if (!viewers.isEmpty()) return;
            SESSIONS.remove(key);
        }
        PartMoves.close(level, pos);
    }

    /**
     * A part's search state changed, so every player in its level gets that one entry.
     */
    public static void changed(final class_3218 level, final class_2338 pos) {
        final var sync = new SearchSync(dimension(level), false, List.of(),
                new long[]{pos.method_10063()}, new long[]{LootStore.get(level).searchedUntil(pos)});
        // Only players in this level get the update.
        for (final var player : level.method_18456()) sender.accept(player, sync);
    }

    /** Makes every online player get a full sync on the next tick. */
    public static void resync() { SEEN.clear(); }

    /**
     * Sends full syncs where needed, opens or drops waiting players' menus, and drops viewers who left
     * their part's menu, closing parts nobody is in any more.
     */
    public static void tick(final MinecraftServer server) {
        // Game time of the server's main level, used to expire cooldowns.
        final long now = server.method_30002().method_8510();
        // Expired cooldowns are dropped so the map holds only players still on cooldown.
        COOLDOWNS.values().removeIf(until -> until <= now);
        // Players who left are forgotten; a new player object or a change of level gets a full sync.
        final Set<UUID> online = new HashSet<>();
        for (final var player : server.method_3760().method_14571()) {
            online.add(player.method_5667());
            final Seen seen = SEEN.get(player.method_5667());
            if (seen == null || seen.player() != player || seen.level() != player.method_51469()) {
                SEEN.put(player.method_5667(), new Seen(player, player.method_51469()));
                sender.accept(player, full(player.method_51469()));
            }
        }
        // Offline players are forgotten, so a reconnect gets a full sync.
        SEEN.keySet().retainAll(online);
        // Waiting players whose part is ready get their menu.
        final List<Waiting> caught = new ArrayList<>();
        // Waiting players who left, opened another menu, moved away, or whose part changed are dropped.
        final List<Waiting> lost = new ArrayList<>();
        final var iterator = WAITING.values().iterator();
        while (iterator.hasNext()) {
            final Waiting wait = iterator.next();
            final var player = wait.player();
            final int part = state(wait.level(), wait.pos());
            // Distance is squared: 64 means within 8 blocks of the part's centre.
            final boolean keeps = !player.method_14239() && !player.method_31481() && player.method_5805()
                    && player.method_37908() == wait.level() && player.field_7512 == player.field_7498
                    && player.method_5707(wait.pos().method_46558()) <= 64.0;
            // The wait is also dropped when the part is in neither state 1 nor state 2.
            if (!keeps || part != Rigs.OPEN && part != Rigs.OPENING) {
                iterator.remove();
                lost.add(wait);
            } else if (wait.level().method_8510() >= wait.readyAt()
                    // A part still in state 2 gets a further cooldown's worth of ticks.
                    && (part == Rigs.OPEN || wait.level().method_8510() >= wait.readyAt() + USE_COOLDOWN)) {
                iterator.remove();
                caught.add(wait);
            }
        }
        // Closing and opening run after the loop, so callbacks that touch WAITING or SESSIONS
        // never run during the iteration.
        lost.forEach(wait -> closeIfUnused(wait.level(), wait.pos()));
        caught.forEach(wait -> open(wait.level(), wait.pos(), wait.menu()));
        // Players still connected but no longer in the part's level keep the menu open; it is closed for them.
        final List<class_3222> lifted = new ArrayList<>();
        final var sessions = SESSIONS.entrySet().iterator();
        while (sessions.hasNext()) {
            final var entry = sessions.next();
            final var part = entry.getKey();
            entry.getValue().removeIf(player -> {
                final class_1703 menu = player.field_7512;
                final boolean looting = menu instanceof LootMenu rummage && part.pos().equals(rummage.pos());
                final boolean alive = !player.method_14239() && !player.method_31481() && player.method_5805()
                        && player.method_37908() == part.level();
                // Only connected players are listed; a disconnected player's menu is not closed
                // here.
                if (looting && !alive && !player.method_14239()) lifted.add(player);
                // A viewer drops out once they are no longer in this part's menu or no longer
                // alive in its level.
                return !looting || !alive;
            });
            // Close the part once no one is left in it.
            if (entry.getValue().isEmpty()) {
                sessions.remove();
                // sessions.remove keeps the iteration valid, unlike removing from SESSIONS
                // directly.
                PartMoves.close(part.level(), part.pos());
            }
        }
        // Closed after the loop, outside the iteration over the sessions.
        lifted.forEach(class_3222::method_7346);
    }

    /** Shuts every part in use or waited for, and forgets all state. */
    public static void stop() {
        SESSIONS.keySet().forEach(part -> PartMoves.shut(part.level(), part.pos()));
        WAITING.values().forEach(wait -> PartMoves.shut(wait.level(), wait.pos()));
        // Maps are cleared only after every part in them has been shut.
        SESSIONS.clear();
        WAITING.clear();
        COOLDOWNS.clear();
        SEEN.clear();
    }

    /**
     * A full sync for the level: its dimension, the blacklisted and storage blocks, and each searched part
     * with the day it is searched until.
     */
    private static SearchSync full(final class_3218 level) {
        // A copy, so the config's own list is not changed by addAll.
        final List<String> never = new ArrayList<>(DoomsdayCommonConfig.LOOT_BLACKLIST.get());
        never.addAll(DoomsdayCommonConfig.STORAGE_BLOCKS.get());
        final List<long[]> pairs = new ArrayList<>();
        LootStore.get(level).forEachSearched((pos, until) -> pairs.add(new long[]{pos, until}));
        final long[] positions = new long[pairs.size()];
        final long[] until = new long[pairs.size()];
        for (int i = 0; i < pairs.size(); i++) {
            positions[i] = pairs.get(i)[0];
            until[i] = pairs.get(i)[1];
        }
        return new SearchSync(dimension(level), true, never, positions, until);
    }

    private static String dimension(final class_3218 level) {
        // The dimension's id as a string, for example "minecraft:overworld".
        return level.method_27983().method_29177().toString();
    }

    /** A player waiting for a part, with the menu to open and the game time it may open at. */
    private record Waiting(class_3222 player,
                           class_3218 level, class_2338 pos,
                           BooleanSupplier menu, long readyAt) {}
}
