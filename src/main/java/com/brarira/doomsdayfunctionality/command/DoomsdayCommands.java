/*
 * Registers the refreshloot command. It walks each level the server returns and calls expireAll on
 * that level's LootStore. It then calls Searches.resync and sends the feedback line to the command
 * source.
 */
package com.brarira.doomsdayfunctionality.command;

import com.mojang.brigadier.CommandDispatcher;
import com.brarira.doomsdayfunctionality.loot.LootStore;
import com.brarira.doomsdayfunctionality.loot.Searches;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

public final class DoomsdayCommands {
    private DoomsdayCommands() {
    }

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("refreshloot")
                .requires(source -> source.method_9259(2))
                .executes(ctx -> {
                    for (class_3218 level : ctx.getSource().method_9211().method_3738()) {
                        LootStore.get(level).expireAll();
                    }
                    // This runs once after the loop rather than once per level, so it comes only
                    // after every level's store has been expired.
                    Searches.resync();
                    ctx.getSource().method_9226(() -> class_2561.method_43470("Loot will refresh on next interaction."), true);
                    // The command reports 1 as its result.
                    return 1;
                }));
    }
}
