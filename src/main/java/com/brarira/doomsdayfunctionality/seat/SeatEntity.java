package com.brarira.doomsdayfunctionality.seat;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

/**
 * An invisible entity that a player rides to sit on a seat block. It removes itself once it
 * has no rider or its block is no longer a usable seat.
 */
public class SeatEntity extends class_1297 {

    public static final class_2960 ID = class_2960.method_60655(
            "doomsday_functionality",
            "seat"
    );

    /**
     * Must already hold the registered type before the package constructor runs, since that
     * constructor passes TYPE up.
     */
    public static class_1299<SeatEntity> TYPE;

    // ─────────────────────────────────────────────────────────
    // Seat geometry
    // ─────────────────────────────────────────────────────────

    /** How far below this entity the rider is placed. */
    private static final double RIDER_DROP = 0.6;

    /**
     * Half-width, in degrees, of the cone the rider may look around in.
     */
    private static final float LOOK = 105f;

    /** Seat block, for the per-tick alive test. */
    private class_2338 seat = class_2338.field_10980;
    /** Where the player stood before sitting (world space); used as the dismount spot. */
    private class_243 standAt;

    public SeatEntity(class_1299<SeatEntity> type, class_1937 level) {
        super(type, level);
        this.field_5960 = true;
        this.method_5875(true);
        this.method_5648(true);
    }

    /**
     * Yaw goes to both the setter and field_5982 so the two agree from the first tick.
     */
    SeatEntity(class_1937 level, class_2338 seat, class_243 at, float yaw, class_243 standAt) {
        this(TYPE, level);
        this.seat = seat.method_10062();
        this.standAt = standAt;
        this.method_5814(at.field_1352, at.field_1351, at.field_1350);
        this.method_36456(yaw);
        this.field_5982 = yaw;
    }

    public static class_1299<SeatEntity> createType() {
        return class_1299.class_1300.method_5903(SeatEntity::new, class_1311.field_17715)
                .method_17687(0.001f, 0.001f)
                .method_5901()
                .method_19947()
                .method_27299(10)
                .method_5905(ID.toString());
    }

    // ─────────────────────────────────────────────────────────
    // Tick: drop the seat once it is empty or its block is gone
    // ─────────────────────────────────────────────────────────

    @Override
    public void method_5773() {
        super.method_5773();

        // Server side only. Since isSeat is false for every block when SEATS_USABLE is off,
        // turning that off empties all seats on their next tick.
        if (!method_37908().field_9236
                && (method_5685().isEmpty() || !Seats.isSeat(method_37908().method_8320(seat)))) {
            method_5772();
            method_31472();
        }
    }

    // ─────────────────────────────────────────────────────────
    // Riding
    // ─────────────────────────────────────────────────────────

    /**
     * Places the rider below this entity and keeps its look inside the cone.
     */
    protected void method_5865(class_1297 passenger, class_1297.class_4738 move) {
        // The rider sits 0.6 below this entity. For a bench row 9 px high, the seat is at block y
        // + 0.5625 and the rider at y − 0.0375.
        move.accept(passenger, method_23317(), method_23318() - RIDER_DROP, method_23321());
        face(passenger);
    }

    @Override
    protected void method_5627(class_1297 passenger) {
        super.method_5627(passenger);
        // Start the rider looking the way the seat faces.
        passenger.method_36456(method_36454());
        passenger.field_5982 = method_36454();
        passenger.method_5847(method_36454());
    }

    public void method_5644(class_1297 entity) {
        face(entity);
    }

    /** Clamp the rider's own look into the free ±{@value LOOK}° cone around the seat. */
    private void face(class_1297 entity) {
        // The living rider's body yaw is pinned to the seat; only the head look is clamped.
        if (entity instanceof class_1309 living) living.method_5636(method_36454());
        // delta is wrapped to one turn before clamping. Example: seat 0°, rider 150° gives a
        // correction of −45°, leaving the rider at 105°. Inside the cone the correction is 0 and
        // nothing moves.
        float delta = class_3532.method_15393(entity.method_36454() - method_36454());
        float clamped = class_3532.method_15363(delta, -LOOK, LOOK);
        // The same correction goes to field_5982 and the yaw, so they keep their difference.
        entity.field_5982 += clamped - delta;
        entity.method_36456(entity.method_36454() + clamped - delta);
        entity.method_5847(entity.method_36454());
    }

    /** Put the rider back where it stood if that spot is free. */
    @Override
    public class_243 method_24829(class_1309 entity) {
        // Tests the rider's box shifted to standAt. standAt is null after a reload, because only
        // Seat is saved, so the default spot is used then.
        return standAt != null && method_37908().method_8587(entity, entity.method_5829()
                .method_997(standAt.method_1020(entity.method_19538()))) ? standAt : super.method_24829(entity);
    }

    public boolean method_5863() {
        return false;
    }

    public boolean method_5810() {
        return false;
    }

    protected void method_5693(class_2945.class_9222 builder) {
        // Synced nothing is fine
    }

    protected void method_5749(class_2487 tag) {
        // Only the block position is stored; standAt is not restored.
        seat = class_2338.method_10092(tag.method_10537("Seat"));
    }

    protected void method_5652(class_2487 tag) {
        tag.method_10544("Seat", seat.method_10063());
    }
}
