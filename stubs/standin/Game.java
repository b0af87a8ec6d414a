package standin;

import com.brarira.packengine.PackEngine;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1713;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1927;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2535;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in glue, not Minecraft: the single-player game in one process (a server and its client),
 * the other mods present, and the player's actions as the game would carry them out.
 */
public final class Game {
    private static Game current;
    public final Path runDir;
    public final Set<String> mods;
    public Hooks hooks = new Hooks() {
    };
    private final class_310 client = new class_310();
    private final MinecraftServer.Save save = new MinecraftServer.Save();
    private MinecraftServer server;
    private class_3222 player;

    public Game(Path runDir, Set<String> mods) {
        current = this;
        this.runDir = runDir;
        this.mods = mods;
        Decoration.register();
        if (mods.contains("packengine")) PackEngine.init();
    }

    /** Every mod present: this one, the decoration mod, and the optional ones unless left out. */
    public static Set<String> mods(boolean interactApi, boolean packEngine) {
        Set<String> mods = new java.util.LinkedHashSet<>(List.of("minecraft", "doomsday_functionality", "doomsday_decoration"));
        if (interactApi) mods.add("interactapi");
        if (packEngine) mods.add("packengine");
        return mods;
    }

    /** A new game with the mod loaded through the named loader and the server started. */
    public static Game start(String loader, Path runDir, Set<String> mods) {
        Game game = new Game(runDir, mods);
        Loader.named(loader).load(game);
        game.startServer();
        return game;
    }

    public static Game current() {
        return current;
    }

    public MinecraftServer server() {
        return server;
    }

    public class_310 client() {
        return client;
    }

    public class_3222 serverPlayer() {
        return player;
    }

    /** Starts the server from the save and lets the player join it with this client. */
    public void startServer() {
        server = new MinecraftServer(save, 1234L);
        player = server.method_3760().join("Player", new class_243(0.5, 0, 0.5), new class_2535(client));
    }

    /** Stops the server, which saves the game. */
    public void stopServer() {
        server.stop();
        server = null;
        player = null;
        client.field_1687 = null;
        client.field_1724 = null;
        client.field_1755 = null;
    }

    /** A second player, whose client has none of the mod's receivers. */
    public class_3222 joinOther(String name) {
        return server.method_3760().join(name, new class_243(0.5, 0, 0.5), new class_2535(null));
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            client.tick();
        }
    }

    public class_3218 level() {
        return player.method_51469();
    }

    public class_2680 place(String id, class_2338 pos, String facing) {
        class_2680 state = class_7923.field_41175.method_10223(class_2960.method_12829(id)).getDefaultState();
        if (facing != null) state = state.method_11657(net.minecraft.class_2741.field_12481, net.minecraft.class_2350.byName(facing));
        level().method_8652(pos, state, 3);
        return state;
    }

    /** Puts the stack in the main hand (hotbar slot 0) or the off hand. */
    public void hold(String id, int count, boolean offHand) {
        class_1799 stack = id == null ? class_1799.field_8037
                : new class_1799(class_7923.field_41178.method_10223(class_2960.method_12829(id)), count);
        player.method_31548().method_5447(offHand ? 40 : 0, stack);
        client.tick();
    }

    /** Looks at the block's centre and right-clicks it through the client. */
    public net.minecraft.class_1269 use(class_2338 pos) {
        lookAt(class_243.method_24953(pos));
        client.tick();
        return client.field_1761.method_2896(client.field_1724, class_1268.field_5808, new class_3965(class_243.method_24953(pos), pos));
    }

    public void lookAt(class_243 target) {
        class_243 d = target.method_1020(player.method_33571());
        float yaw = (float) Math.toDegrees(Math.atan2(-d.field_1352, d.field_1350));
        float pitch = (float) -Math.toDegrees(Math.atan2(d.field_1351, Math.sqrt(d.field_1352 * d.field_1352 + d.field_1350 * d.field_1350)));
        player.look(yaw, pitch);
    }

    public boolean breakBlock(class_2338 pos) {
        return player.tryBreakBlock(pos);
    }

    /** An explosion at the block's centre that destroys blocks within the power's radius. */
    public List<class_2338> explode(class_2338 pos, float power) {
        class_1927 explosion = new class_1927(level(), class_243.method_24953(pos), power, true);
        explosion.collectBlocks();
        explosion.method_8350(true);
        return new ArrayList<>(explosion.method_8346());
    }

    public int command(String command) {
        return server.runCommand(player, command);
    }

    /** Walks by the offset over the ticks. */
    public void walk(double dx, double dy, double dz, int ticks) {
        player.velocity = new class_243(dx / ticks, dy / ticks, dz / ticks);
        tick(ticks);
        player.velocity = class_243.field_1353;
    }

    public void click(int slot, boolean shift) {
        player.clickSlot(slot, shift ? class_1713.QUICK_MOVE : class_1713.PICKUP);
    }

    public void closeMenu() {
        player.method_7346();
    }

    public void respawn() {
        player = server.method_3760().respawn(player);
    }

    public void changeLevel(class_5321<class_1937> key) {
        player.changeLevel(server.method_3847(key), player.method_19538());
    }

    public void disconnect() {
        server.method_3760().leave(player);
    }

    /** The items of a creative tab: the tab's own, then what the loader adds. */
    public List<class_1792> creativeTab(class_5321<class_1761> key) {
        List<class_1792> items = new ArrayList<>();
        class_1761.class_7704 entries = item -> items.add(item.method_8389());
        if (key == Decoration.TAB) Decoration.BLOCKS.forEach(block -> entries.method_45421((class_1935) block));
        hooks.creativeTab(key, entries);
        return items;
    }
}
