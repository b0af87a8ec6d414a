package standin;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in glue, not Minecraft: the places where the stand-in game calls out to the loader, as the
 * real loaders hook the real game. The active stand-in loader sets {@link Game#hooks} and delivers
 * each call to the mod as its own callbacks or events.
 */
public interface Hooks {
    /** A player's right click on a block, on the client first and then on the server. PASS lets the block's own use run. */
    default class_1269 useBlock(class_1657 player, class_1937 level, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** Before a player breaks a block on the server; false leaves the block standing. */
    default boolean breakBlock(class_1937 level, class_1657 player, class_2338 pos, class_2680 state) {
        return true;
    }

    /** After a player's break removed the block. */
    default void blockBroken(class_1937 level, class_1657 player, class_2338 pos, class_2680 state) {
    }

    /** Every server tick, at its start and at its end. */
    default void serverTick(MinecraftServer server, boolean end) {
    }

    default void serverStopping(MinecraftServer server) {
    }

    /** While the server starts, before any command runs. */
    default void registerCommands(CommandDispatcher<class_2168> dispatcher) {
    }

    /** While a creative tab's contents are built. */
    default void creativeTab(class_5321<class_1761> tab, class_1761.class_7704 entries) {
    }

    /** Every client tick, at its start and at its end. */
    default void clientTick(boolean end) {
    }

    /** Each stage of a frame of the client world: "AFTER_SKY", "AFTER_ENTITIES", "AFTER_WEATHER". */
    default void renderStage(String stage, class_4587 pose, class_4184 camera) {
    }
}
