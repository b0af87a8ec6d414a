/*
 * Starts a Game on the named loader with the two optional mods on or off, then reads action lines.
 * Each line that is neither blank nor starting with # is echoed, split and passed to act, which
 * calls into the game or the server player. A RuntimeException prints as a failure instead of
 * ending the run. After the start and after every line, report builds the whole current state as
 * text lines and prints only those that differ from the previous report, which it keeps in seen.
 * The server is stopped when input ends.
 */
import com.brarira.interactapi.api.InteractAPI;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_465;

import standin.Decoration;
import standin.Game;

/**
 * The host's part, and no more: starts the stand-in single-player game on the loader named on the
 * command line, loads the mod through that loader's start, and plays the player's actions, one a
 * line, from the file named next (or standard input), printing what each returned and what changed.
 * Usage: Example fabric|forge|neoforge [actions file] [--without interactapi|packengine]
 */
public final class Example {
    /**
     * Set once in main before the first report; act and report reach the player, level and client
     * through it.
     */
    private static Game game;
    /**
     * The previous report's full list of lines, compared against and then replaced by each report.
     */
    private static final List<String> seen = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        // A loader name must be given: with no arguments this subList call throws.
        List<String> rest = List.of(args).subList(1, args.length);
        // Each loader gets its own directory, e.g. run/forge, so config files written by one start
        // are not read by another.
        Path run = Path.of("run", args[0]);
        Files.createDirectories(run);
        // A mod is switched off when its name appears as any later argument, so "--without
        // packengine" and a bare "packengine" act the same.
        game = Game.start(args[0], run, Game.mods(!rest.contains("interactapi"), !rest.contains("packengine")));
        System.out.println("started on " + args[0] + "; config " + run.resolve("config") + ": "
                + (Files.exists(run.resolve("config/doomsday_functionality-common.toml")) ? "written" : "absent"));
        // Actions come from standard input unless the first later argument is neither a flag nor a
        // mod name. For example, "forge --without interactapi" reads standard input, while "forge
        // steps.txt" reads steps.txt.
        BufferedReader in = rest.isEmpty() || rest.get(0).startsWith("--") || rest.get(0).equals("interactapi")
                || rest.get(0).equals("packengine") ? new BufferedReader(new InputStreamReader(System.in))
                : Files.newBufferedReader(Path.of(rest.get(0)));
        // Reporting before any action means the first action's report shows only what that action
        // changed.
        report();
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            // Missing tokens or unparsable numbers surface as RuntimeExceptions and are printed by
            // the catch, so one bad line does not stop the run.
            try {
                act(line.split("\\s+"));
            } catch (RuntimeException exception) {
                System.out.println("  failed: " + exception);
            }
            // Runs even after a failure, since an action may have changed state before it threw.
            report();
        }
        game.server().stop();
    }

    /**
     * Reads three consecutive integer tokens as x, y, z; for "use 2 0 5", pos(a, 1) is (2, 0, 5).
     */
    private static class_2338 pos(String[] a, int from) {
        return new class_2338(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    /**
     * The first token picks the action. Only the cases that produce a result print it through say.
     */
    private static void act(String[] a) {
        class_3222 player = game.serverPlayer();
        switch (a[0]) {
            // The optional sixth token is the facing, null when left out.
            case "place" -> say("placed " + game.place(id(a[1]), pos(a, 2), a.length > 5 ? a[5] : null));
            // "hold empty" clears the hand. The count defaults to 1, and the offhand is used only
            // when the fourth token is exactly "offhand".
            case "hold" -> game.hold(a[1].equals("empty") ? null : id(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1,
                    a.length > 3 && a[3].equals("offhand"));
            case "use" -> say("use returned " + game.use(pos(a, 1)));
            // Reads the block at the same position afterwards, so a stopped break shows that the
            // block is still there.
            case "break" -> say("break " + (game.breakBlock(pos(a, 1)) ? "went ahead" : "was stopped")
                    + "; block now " + game.level().method_8320(pos(a, 1)));
            // The fifth token is the power; "explode 0 0 0 4" uses 4.
            case "explode" -> say("explosion destroyed " + game.explode(pos(a, 1), Float.parseFloat(a[4])));
            // Rejoins the tokens with single spaces, so runs of whitespace inside a command
            // collapse to one.
            case "command" -> say("command returned " + game.command(String.join(" ", List.of(a).subList(1, a.length))));
            case "op" -> player.permissionLevel = Integer.parseInt(a[1]);
            // Any token other than "on" turns creative, and sneaking below, off.
            case "creative" -> player.creative = a[1].equals("on");
            case "sneak" -> player.sneaking = a[1].equals("on");
            case "tick" -> game.tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
            // Waits in real time without advancing game ticks. An interrupt sets the flag again
            // and ends the wait early.
            case "wait" -> {
                try {
                    Thread.sleep(Long.parseLong(a[1]));
                } catch (InterruptedException exception) {
                    Thread.currentThread().interrupt();
                }
            }
            case "walk" -> game.walk(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Integer.parseInt(a[4]));
            case "teleport" -> player.method_5814(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            case "look" -> player.look(Float.parseFloat(a[1]), Float.parseFloat(a[2]));
            // Applies to every level the server holds, not only the player's.
            case "time" -> game.server().method_3738().forEach(level -> level.setTimeOfDay(Long.parseLong(a[1])));
            case "click" -> game.click(Integer.parseInt(a[1]), false);
            case "shift" -> game.click(Integer.parseInt(a[1]), true);
            case "close" -> game.closeMenu();
            case "dismount" -> player.stopRiding();
            case "wake" -> player.method_18400();
            case "respawn" -> game.respawn();
            case "level" -> game.changeLevel(a[1].equals("nether") ? class_1937.field_25180 : class_1937.field_25179);
            case "disconnect" -> game.disconnect();
            case "join" -> say("joined " + game.joinOther(a[1]).name());
            case "restart" -> {
                game.stopServer();
                game.startServer();
                say("server stopped, saved and started again");
            }
            case "tab" -> say("decoration tab: " + game.creativeTab(Decoration.TAB));
            // Both render arguments stay 0 unless two numbers are given; "render 5" renders at (0,
            // 0).
            case "render" -> game.client().render(a.length > 2 ? Integer.parseInt(a[1]) : 0, a.length > 2 ? Integer.parseInt(a[2]) : 0)
                    .forEach(draw -> say("draw " + draw));
            case "where" -> say("player at " + player.method_19538() + " yaw " + player.method_36454() + ", riding "
                    + player.method_5765() + ", sleeping " + player.method_18398().orElse(null) + " facing " + player.method_18401());
            // Unknown names are printed rather than thrown.
            default -> say("unknown action " + a[0]);
        }
    }

    /**
     * A name without a namespace goes into doomsday_decoration: "fridge" becomes
     * doomsday_decoration:fridge, while "minecraft:stick" is kept as it is.
     */
    private static String id(String text) {
        return text.contains(":") ? text : "doomsday_decoration:" + text;
    }

    private static void say(String text) {
        System.out.println("  " + text);
    }

    /** Prints what is new since the last report. */
    private static void report() {
        class_3222 player = game.serverPlayer();
        class_310 client = game.client();
        List<String> now = new ArrayList<>();
        // Server-side lines need a player; the client lines below are gathered even without one.
        if (player != null) {
            player.messages.forEach(message -> now.add("message " + message));
            player.hurts.forEach(hurt -> now.add("hurt " + hurt));
            game.server().method_3738().forEach(level -> level.events.forEach(event -> now.add(event)));
            class_1703 menu = player.field_7512;
            // Listed only when a menu other than the player's own is open, with each non-empty
            // slot shown as " index=stack".
            if (menu != player.field_7498) {
                StringBuilder slots = new StringBuilder();
                for (class_1735 slot : menu.field_7761)
                    if (slot.method_7681()) slots.append(' ').append(slot.field_7874).append('=').append(slot.method_7677());
                now.add("menu " + menu.getClass().getSimpleName() + " #" + menu.field_7763 + " with " + menu.field_7761.size()
                        + " slots, holding" + slots);
            }
        }
        client.received.forEach(payload -> now.add("client got " + payload));
        if (client.field_1687 != null) client.field_1687.events.forEach(now::add);
        if (client.field_1755 instanceof class_465<?> screen)
            now.add("screen " + screen.getClass().getSimpleName() + " height " + screen.backgroundHeight()
                    + " over client menu with " + screen.handler().field_7761.size() + " slots");
        // Skipped when interactapi was switched off.
        if (game.mods.contains("interactapi"))
            for (Map.Entry<class_2960, ?> prompt : InteractAPI.shown().entrySet()) now.add("prompt " + prompt.getKey());
        // remove takes out one equal line at a time, so duplicates match one for one. Two
        // identical messages now against one last time print one line.
        for (String line : now) if (!seen.remove(line)) say(line);
        // Only prompt, menu and screen lines left over are reported as gone; messages, hurts and
        // events that drop out are not.
        for (String line : seen)
            if (line.startsWith("prompt") || line.startsWith("menu") || line.startsWith("screen")) say("no longer: " + line);
        // seen keeps the full current list, not only the printed lines, so unchanged state stays
        // quiet next time.
        seen.clear();
        seen.addAll(now);
    }
}
