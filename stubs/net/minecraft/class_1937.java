// Stand-in for Minecraft's World: block states by position, entities, time, sounds and scheduled ticks.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_4538 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.DIMENSION, class_2960.method_60656("overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_7924.DIMENSION, class_2960.method_60656("the_nether"));
    public final boolean field_9236;
    private final class_5321<class_1937> key;
    protected final Map<class_2338, class_2680> blocks = new HashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    protected long time;
    protected long timeOfDay;
    private final class_5819 random;
    private final class_5455 registries;
    /** Stand-in: what the world did, for the example to print ("sound ...", "drop ..."). */
    public final List<String> events = new ArrayList<>();

    protected class_1937(class_5321<class_1937> key, boolean client, long seed, class_5455 registries) {
        this.key = key;
        this.field_9236 = client;
        this.random = class_5819.seeded(seed);
        this.registries = registries;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    /**
     * Gives null here; Minecraft's server world returns its server.
     */
    public MinecraftServer method_8503() {
        return null;
    }

    @Override
    public class_5455 method_30349() {
        return registries;
    }

    /** The flat stand-in world: stone below y 0, air above, unless set. */
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        return state != null ? state : (pos.method_10264() < 0 ? class_2246.STONE : class_2246.AIR).getDefaultState();
    }

    /** Sets a block; flag 2 tells the listeners (the client world), flag 1 would update neighbours. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // No height check and no neighbour updates: flag 1 does nothing, unlike Minecraft.
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        blocks.put(pos.method_10062(), state);
        if ((flags & 2) != 0) method_8413(pos, old, state, flags);
        return true;
    }

    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    public boolean method_22352(class_2338 pos, boolean drop) {
        return method_8651(pos, drop, null);
    }

    /** Removes the block, dropping its item when drop is set. */
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        class_2680 state = method_8320(pos);
        if (state.isAir()) return false;
        // Drops the block's own item, not its loot table, with no break particles or sound.
        if (drop) class_2248.method_9577(this, pos, new class_1799(state.method_26204().method_8389()));
        return method_8652(pos, class_2246.AIR.getDefaultState(), 3);
    }

    @Override
    public boolean method_22340(class_2338 pos) {
        return true;
    }

    /**
     * Checks only y from -64 to 319; Minecraft also bounds x and z, with heights per dimension.
     */
    public boolean method_8477(class_2338 pos) {
        return pos.method_10264() >= -64 && pos.method_10264() < 320;
    }

    public long method_8510() {
        return time;
    }

    public long method_8532() {
        return timeOfDay;
    }

    public void setTimeOfDay(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    /**
     * Uses the clock alone; Minecraft uses ambient darkness and the dimension's fixed time.
     */
    public boolean isDay() {
        long t = timeOfDay % 24000L;
        return t < 12542L || t > 23459L;
    }

    public class_5819 method_8409() {
        return random;
    }

    public boolean method_8649(class_1297 entity) {
        if (entity.method_31481()) return false;
        entities.add(entity);
        return true;
    }

    public List<class_1297> entities() {
        return entities;
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities)
            if (type.isInstance(entity) && !entity.method_31481() && !entity.method_7325() && entity.method_5829().intersects(box))
                found.add(type.cast(entity));
        return found;
    }

    /** True when no block's collision shape meets the box. */
    public boolean spaceEmpty(class_238 box) {
        for (class_2338 pos : class_2338.method_10097(class_2338.ofFloored(box.field_1323, box.field_1322, box.field_1321),
                class_2338.ofFloored(box.field_1320 - 1.0E-7, box.field_1325 - 1.0E-7, box.field_1324 - 1.0E-7)))
            for (class_238 part : method_8320(pos).collisionShape().boxes())
                if (part.offset(pos.method_10263(), pos.method_10264(), pos.method_10260()).intersects(box)) return false;
        return true;
    }

    /**
     * Blocks only; Minecraft also counts colliding entities and the world border.
     */
    public boolean method_8587(class_1297 entity, class_238 box) {
        return spaceEmpty(box);
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    /**
     * Schedules nothing, so no scheduled tick follows.
     */
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
    }

    public void drop(class_2338 pos, class_1799 stack) {
        events.add("drop " + stack + " at " + pos);
    }

    public float method_24852(class_2350 direction, boolean shaded) {
        if (!shaded) return 1.0F;
        return switch (direction) {
            case field_11033 -> 0.5F;
            case field_11036 -> 1.0F;
            case field_11043, field_11035 -> 0.8F;
            default -> 0.6F;
        };
    }
}
