// Stand-in for Minecraft's CommandManager: the brigadier dispatcher and running a command line.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    /** Which server the commands are registered for. */
    public enum class_5364 {
        ALL, DEDICATED, INTEGRATED
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public CommandDispatcher<class_2168> dispatcher() {
        return dispatcher;
    }

    /** Runs the command; a refusal is told to the source and gives 0. */
    public int execute(class_2168 source, String command) {
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException exception) {
            source.sendError(exception.getMessage());
            return 0;
        }
    }
}
