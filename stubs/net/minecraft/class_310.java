// Stand-in for Minecraft's MinecraftClient: the client side of the single-player game, in the same process.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import standin.Game;

public class class_310 {
    private static class_310 instance;
    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_636 field_1761 = new class_636();
    /** Payload receivers by channel, registered by the loaders' networking. */
    public final Map<class_2960, Consumer<class_2540>> receivers = new HashMap<>();
    public final class_325 itemColors = new class_325();
    /** Stand-in: the payloads the server sent, "channel (size)". */
    public final List<String> received = new ArrayList<>();
    /** Stand-in: what the last frame drew. */
    public final List<String> draws = new ArrayList<>();
    private final class_776 blockRenderManager = new class_776();
    private final class_4599 buffers = new class_4599(draws);
    private final class_324 blockColors = new class_324();
    private final class_898 entityRenderers = new class_898(new class_759(itemColors, draws));
    private final class_4184 camera = new class_4184();
    private final class_5455 registries = new class_5455();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_776 method_1541() {
        return blockRenderManager;
    }

    public class_4599 method_22940() {
        return buffers;
    }

    public class_324 method_1505() {
        return blockColors;
    }

    public class_898 method_1561() {
        return entityRenderers;
    }

    // What the server sends

    /** The player joined or changed level: a fresh copy of its level. */
    void joined(class_3222 player) {
        field_1687 = new class_638(player.method_37908().method_27983(), registries);
        // The whole level is copied at once, where Minecraft's client receives it chunk by chunk.
        field_1687.copy(player.method_51469());
        field_1724 = new class_746(field_1687);
        field_1724.follow(player);
    }

    void blockUpdate(class_5321<class_1937> level, class_2338 pos, class_2680 state) {
        if (field_1687 != null && field_1687.method_27983() == level) field_1687.method_8652(pos, state, 19);
    }

    void openMenu(class_1703 menu, class_2561 title, class_2540 data) {
        class_1703 copy = menu.method_17358().create(menu.field_7763, field_1724.method_31548(), data);
        menu.syncTo(copy);
        field_1724.field_7512 = copy;
        field_1755 = class_3929.create(copy, field_1724.method_31548(), title);
        // Screens open at a fixed 427 by 240 here, where Minecraft passes the window's scaled
        // size.
        if (field_1755 != null) field_1755.init(427, 240);
    }

    void syncMenu(class_1703 menu) {
        if (field_1724 != null) menu.syncTo(field_1724.field_7512);
    }

    void closeMenu() {
        field_1755 = null;
        if (field_1724 != null) field_1724.field_7512 = field_1724.field_7498;
    }

    // The client's own loop

    public void tick() {
        Game.current().hooks.clientTick(false);
        class_3222 player = Game.current().serverPlayer();
        if (field_1724 != null && player != null) {
            field_1724.follow(player);
            // Times are copied from the server's level each tick; Minecraft's client advances its
            // own and corrects them from the server's time packets.
            field_1687.time = player.method_37908().method_8510();
            field_1687.timeOfDay = player.method_37908().method_8532();
        }
        Game.current().hooks.clientTick(true);
    }

    /** One frame: sky, entities, the loader's stages, the hands, then the open screen. */
    public List<String> render(int mouseX, int mouseY) {
        draws.clear();
        if (field_1687 == null || field_1724 == null) return draws;
        camera.update(field_1724);
        class_4587 pose = new class_4587();
        Game.current().hooks.renderStage("AFTER_SKY", pose, camera);
        // Entities are read from the server's level of the same key; Minecraft's client draws its
        // own copies of them.
        for (class_1297 entity : Game.current().server().method_3847(field_1687.method_27983()).entities())
            entityRenderers.render(entity, pose, draws);
        Game.current().hooks.renderStage("AFTER_ENTITIES", pose, camera);
        Game.current().hooks.renderStage("AFTER_WEATHER", pose, camera);
        int light = class_761.method_23794(field_1687, field_1724.method_24515());
        class_759 hands = entityRenderers.method_43336();
        hands.method_3228(field_1724, 0, 0, class_1268.field_5808, 0, field_1724.method_6047(), 0, pose, buffers.method_23000(), light);
        hands.method_3228(field_1724, 0, 0, class_1268.field_5810, 0, field_1724.method_6079(), 0, pose, buffers.method_23000(), light);
        if (field_1755 != null) {
            class_332 graphics = new class_332();
            field_1755.method_25394(graphics, mouseX, mouseY, 0);
            draws.addAll(graphics.draws);
        }
        return draws;
    }
}
