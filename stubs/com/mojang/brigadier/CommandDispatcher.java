// Stand-in for brigadier's CommandDispatcher: registers literal commands and runs them by their first word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> commands = new HashMap<>();

    /** Adds a command; a later one under the same literal replaces it. */
    public void register(LiteralArgumentBuilder<S> command) {
        commands.put(command.getLiteral(), command);
    }

    /**
     * Runs the input (without a leading slash) for the source and returns the command's result.
     * Unknown commands, refused sources and commands with nothing to run fail as "Unknown or
     * incomplete command"; words after the literal fail, as there are no arguments.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        String[] words = input.strip().split("\\s+", 2);
        LiteralArgumentBuilder<S> command = commands.get(words[0]);
        if (command == null || command.getCommand() == null || !command.getRequirement().test(source)) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        if (words.length > 1) {
            throw new CommandSyntaxException("Incorrect argument for command");
        }
        return command.getCommand().run(new CommandContext<>(source));
    }
}
