package com.brarira.doomsdayfunctionality.seat;

import com.brarira.doomsdayfunctionality.config.DoomsdayCommonConfig;

import java.util.Map;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Sitting on blocks tagged as seats: a click places a {@link SeatEntity} on the block and
 * mounts the player on it.
 */
public final class Seats {

    public static final class_6862<class_2248> SEATS = class_6862.method_40092(
            class_7924.field_41254,
            class_2960.method_60655("doomsday_functionality", "seats")
    );

    /**
     * Fixed seat rows per block id. Each row is {sideways offset, height} in pixels, measured
     * for the block facing north-south and turned with its facing.
     */
    private static final Map<String, double[][]> ROWS = Map.of(
            "doomsday_decoration:picnic_bench", new double[][]{{-12.5, 9}, {28.5, 9}}
    );

    private Seats() {
    }

    /**
     * Both the config switch and the tag must hold; SeatEntity re-checks this every tick.
     */
    public static boolean isSeat(class_2680 state) {
        return DoomsdayCommonConfig.SEATS_USABLE.get() && state.method_26164(SEATS);
    }

    public static class_1269 onUse(class_1657 player, class_1937 level, class_2338 pos, class_2680 state) {
        // A player who is already riding gets the same result as a click with no spot.
        if (player.method_5765()) return class_1269.field_5811;
        // The client only reports the click as handled; all placing happens on the server.
        if (!(level instanceof class_3218 server)) return class_1269.field_5812;

        Spot spot = spot(player, server, pos, state);
        // Nothing to sit on.
        if (spot == null) return class_1269.field_5811;

        // Any SeatEntity within 0.3 on each axis of the spot blocks it. The two bench rows are
        // 2.5625 blocks apart, so one never blocks the other.
        if (!server.method_18467(SeatEntity.class, new class_238(spot.at(), spot.at()).method_1014(0.3)).isEmpty()) {
            player.method_7353(class_2561.method_43470("Someone is sitting there"), true);
            return class_1269.field_5812;
        }

        SeatEntity seat = new SeatEntity(server, pos, spot.at(), spot.yaw(), player.method_19538());
        // If the spawn works but mounting fails, the empty seat is dropped at once.
        if (server.method_8649(seat) && !player.method_5804(seat)) seat.method_31472();
        return class_1269.field_5812;
    }

    private static float facing(class_2680 state) {
        // Blocks without a horizontal facing get yaw 0.
        return state.method_28498(class_2741.field_12481) ?
                state.method_11654(class_2741.field_12481).method_10144() : 0;
    }

    /**
     * The spot and facing to sit at: the nearest listed row if the block has rows, otherwise on
     * top of the clicked shape near where the player looks.
     */
    private static Spot spot(class_1657 player, class_3218 level, class_2338 pos, class_2680 state) {
        class_265 shape = state.method_26172(level, pos, class_3726.method_16195(player));

        if (shape.method_1110()) return null;

        class_238 hitbox = shape.method_1107(); // Model coords

        // The look ray reaches 8 blocks. On a miss, the point falls back to one taken from pos,
        // then it is made block-relative.
        class_243 eye = player.method_33571(), far = eye.method_1019(player.method_5828(1).method_1021(8));
        class_3965 hit = shape.method_1092(eye, far, pos);
        class_243 at = (hit != null ? hit.method_17784() : class_243.method_24953(pos))
                .method_1023(pos.method_10263(), pos.method_10264(), pos.method_10260()); // hit in model coords

        double[][] rows = ROWS.get(class_7923.field_41175.method_10221(state.method_26204()).toString());
        // Rows apply only when the state has a horizontal facing; otherwise the seat goes on top
        // of the shape.
        if (rows != null && state.method_28498(class_2741.field_12481))
            // rows hold [offset, height], shared by every rotation.
            return row(pos, state.method_11654(class_2741.field_12481), rows, hitbox, at, player.method_19538());

        // sit on top of the shape, at most one block up
        class_243 spot = new class_243(
                pos.method_10263() + along(hitbox.field_1323, hitbox.field_1320, at.field_1352),
                pos.method_10264() + Math.min(hitbox.field_1325, 1),
                pos.method_10260() + along(hitbox.field_1321, hitbox.field_1324, at.field_1350)
        );

        return new Spot(spot, facing(state));
    }

    /// The seat coordinate along one axis of a shape spanning [`lo`, `hi`]: the middle of a
    /// narrow shape, otherwise the middle of the block column that [`at`] falls in.
    private static double along(double lo, double hi, double at) {
        // Example: lo 0, hi 3, at 1.7 gives floor 1 + 0.5 = 1.5, kept within [0.5, 2.5]. The 1.01
        // lets a full one-block shape count as narrow.
        if (hi - lo <= 1.01) return (lo + hi) / 2; // at most one block wide: sit centered on it
        return Math.max(lo + 0.5, Math.min(hi - 0.5, Math.floor(at) + 0.5));
    }

    private static Spot row(class_2338 pos, class_2350 facing, double[][] rows, class_238 hitbox, class_243 at,
                            class_243 player) {
        Spot best = null;
        for (double[] row : rows) {

            // Offset from the block centre, turned by the facing direction
            double z = row[0] / 16 - 0.5;
            double dx = switch (facing) {
                case field_11034 -> -z;
                case field_11039 -> z;
                default -> 0;
            };
            double dz = switch (facing) {
                case field_11043 -> z;
                case field_11035 -> -z;
                default -> 0;
            };

            // Along the axis the row doesn't fix, follow where the player looked
            double x = dx == 0 ? along(hitbox.field_1323, hitbox.field_1320, at.field_1352) : 0.5 + dx;
            double zz = dz == 0 ? along(hitbox.field_1321, hitbox.field_1324, at.field_1350) : 0.5 + dz;

            class_243 spot = new class_243(pos.method_10263() + x, pos.method_10264() + row[1] / 16,
                    pos.method_10260() + zz);

            // Face the middle of the block.
            float yaw = (float) Math.toDegrees(Math.atan2(dx, -dz));

            // Take the row nearest the player.
            if (best == null || spot.method_1025(player) < best.at().method_1025(player))
                best = new Spot(spot, yaw);
        }
        // Null only when rows is empty.
        return best;
    }

    private record Spot(class_243 at, float yaw) {

    }
}
