package com.brarira.doomsdayfunctionality.loot;

import java.util.List;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Search state sent to a client for one dimension: either a full sync (with the never-lootable block list)
 * or an update of single positions, each with the day it counts as searched until.
 */
public record SearchSync(String dimension, boolean full, List<String> never,
                         long[] positions, long[] until) implements class_8710 {
    /**
     * Channel id; server and client must register the same one.
     */
    public static final class_2960 ID = class_2960.method_60655("doomsday_functionality", "searches");

    public static final class_8710.class_9154<SearchSync> TYPE = new class_8710.class_9154<>(ID);

    public static final class_9139<class_2540, SearchSync> CODEC =
            class_9139.method_56437((buf, sync) -> sync.write(buf), SearchSync::read);

    /**
     * Field order here must match read exactly; the two sides share no field names.
     */
    public void write(final class_2540 buf) {
        buf.method_10814(this.dimension);
        buf.method_52964(this.full);
        buf.method_34062(this.never, class_2540::method_10814);
        // positions and until are parallel: index i of until is the day for index i of positions.
        buf.method_10789(this.positions);
        buf.method_10789(this.until);
    }

    public static SearchSync read(final class_2540 buf) {
        // Java evaluates arguments left to right, so the reads happen in the same order as write.
        return new SearchSync(buf.method_19772(), buf.readBoolean(), buf.method_34066(class_2540::method_19772),
                buf.method_33134(), buf.method_33134());
    }

    @Override
    public class_8710.class_9154<SearchSync> method_56479() {
        return TYPE;
    }
}
