// Stand-in for Minecraft's LivingEntity: health, the damage cooldown and sleeping.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public abstract class class_1309 extends class_1297 {
    private float health = 20.0F;
    private int timeUntilRegen;
    private float lastDamageTaken;
    private class_2338 sleepingPosition;
    /** Stand-in: every hurt that landed, as "type amount". */
    public final List<String> hurts = new ArrayList<>();

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    public class_1799 method_6047() {
        return class_1799.field_8037;
    }

    public class_1799 method_6079() {
        return class_1799.field_8037;
    }

    /** A hurt lands at most every 10 ticks, unless it is larger than the one that started the cooldown. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (world.field_9236 || !method_5805()) return false;
        float dealt = amount;
        if (timeUntilRegen > 10) {
            if (amount <= lastDamageTaken) return false;
            dealt = amount - lastDamageTaken;
        } else {
            timeUntilRegen = 20;
        }
        lastDamageTaken = amount;
        health -= dealt;
        hurts.add(source + " " + dealt);
        return true;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (timeUntilRegen > 0) timeUntilRegen--;
        if (isSleeping() && !method_18406()) method_18400();
    }

    public Optional<class_2338> method_18398() {
        return Optional.ofNullable(sleepingPosition);
    }

    public boolean isSleeping() {
        return sleepingPosition != null;
    }

    public void sleep(class_2338 pos) {
        sleepingPosition = pos;
        method_5814(pos.method_10263() + 0.5, pos.method_10264() + 0.6875, pos.method_10260() + 0.5);
    }

    /** The direction the sleeper lies; only vanilla beds give one. */
    public class_2350 method_18401() {
        return method_18398().map(pos -> world.method_8320(pos))
                .filter(state -> state.method_26204() instanceof class_2244)
                .map(state -> state.method_11654(class_2383.field_11177)).orElse(null);
    }

    /** Whether the sleeping position still holds a bed; a sleeper whose bed is gone wakes up. */
    public boolean method_18406() {
        return method_18398().map(pos -> world.method_8320(pos).method_26204() instanceof class_2244).orElse(false);
    }

    public void method_18400() {
        method_18398().filter(world::method_22340).ifPresent(pos -> {
            class_2680 state = world.method_8320(pos);
            if (state.method_26204() instanceof class_2244)
                class_2244.method_9484(type, world, pos, state.method_11654(class_2383.field_11177), method_36454())
                        .ifPresent(this::method_33574);
        });
        sleepingPosition = null;
    }
}
