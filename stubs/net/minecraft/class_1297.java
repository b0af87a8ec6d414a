// Stand-in for Minecraft's Entity: position, look, riding, removal, ticking and block collisions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class class_1297 {
    protected final class_1299<?> type;
    protected class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    /** The position at the start of this tick. */
    public double field_6038;
    public double field_5971;
    public double field_5989;
    private float yaw;
    public float field_5982;
    private float pitch;
    private float headYaw;
    private float bodyYaw;
    public boolean field_5960;
    private boolean noGravity;
    private boolean invisible;
    private boolean removed;
    /** The movement applied each tick. */
    public class_243 velocity = class_243.field_1353;
    private final List<class_1297> passengers = new ArrayList<>();
    private class_1297 vehicle;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        method_5693(new class_2945.class_9222(this));
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    protected void method_5749(class_2487 nbt) {
    }

    protected void method_5652(class_2487 nbt) {
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(type.toString());
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return class_2338.ofFloored(x, y, z);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_33574(class_243 pos) {
        method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public void method_5859(double x, double y, double z) {
        // This only sets the position, while Minecraft's also sets the previous-tick position.
        method_5814(x, y, z);
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public float headYaw() {
        return headYaw;
    }

    public void method_5847(float headYaw) {
        this.headYaw = headYaw;
    }

    public float bodyYaw() {
        return bodyYaw;
    }

    public void method_5636(float bodyYaw) {
        this.bodyYaw = bodyYaw;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void method_5648(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean invisible() {
        return invisible;
    }

    public double eyeHeight() {
        return type.height() * 0.85;
    }

    public class_243 method_33571() {
        return new class_243(x, y + eyeHeight(), z);
    }

    /** The look direction from pitch and yaw. */
    public class_243 method_5828(float tickDelta) {
        // tickDelta is ignored here, while Minecraft interpolates pitch and yaw between the
        // previous and current tick.
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_238 method_5829() {
        double half = type.width() / 2;
        return new class_238(x - half, y, z - half, x + half, y + type.height(), z + half);
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5707(class_243 pos) {
        return method_5649(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5863() {
        return true;
    }

    public boolean method_5810() {
        return true;
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public boolean method_31481() {
        return removed;
    }

    public boolean method_5805() {
        return !removed;
    }

    public void method_31472() {
        removed = true;
        method_5772();
        stopRiding();
    }

    /** Stand-in: the world's tick records the position the tick starts from. */
    public void resetPosition() {
        field_6038 = x;
        field_5971 = y;
        field_5989 = z;
        field_5982 = yaw;
    }

    public void method_5773() {
        // Minecraft's base tick does not move an entity, but this stub moves an unridden entity
        // whose field_5960 is false by its velocity.
        if (vehicle == null && !field_5960) move(velocity);
    }

    /** Moves by the offset, then lets every block the entity is inside act on it. */
    public void move(class_243 by) {
        // No block collision stops or shortens the move here, unlike Minecraft's move.
        method_5814(x + by.field_1352, y + by.field_1351, z + by.field_1350);
        class_238 box = method_5829().method_1014(-1.0E-7);
        for (class_2338 pos : class_2338.method_10097(class_2338.ofFloored(box.field_1323, box.field_1322, box.field_1321),
                class_2338.ofFloored(box.field_1320, box.field_1325, box.field_1324)))
            world.method_8320(pos).method_26178(world, pos, this);
    }

    // Riding

    public boolean method_5765() {
        return vehicle != null;
    }

    public class_1297 vehicle() {
        return vehicle;
    }

    public List<class_1297> method_5685() {
        return passengers;
    }

    public boolean method_5804(class_1297 vehicle) {
        // This refuses while already riding, where Minecraft's dismounts first, and it does not
        // check whether the vehicle is itself riding this entity.
        if (vehicle == this || this.vehicle != null || vehicle.world != world || vehicle.removed) return false;
        this.vehicle = vehicle;
        vehicle.method_5627(this);
        vehicle.updatePassenger(this);
        return true;
    }

    protected void method_5627(class_1297 passenger) {
        passengers.add(passenger);
    }

    /** Leaves the vehicle; a living rider is put where the vehicle says. */
    public void stopRiding() {
        class_1297 old = vehicle;
        if (old == null) return;
        vehicle = null;
        old.passengers.remove(this);
        if (this instanceof class_1309 living) method_33574(old.method_24829(living));
    }

    public void method_5772() {
        for (class_1297 passenger : List.copyOf(passengers)) passenger.stopRiding();
    }

    public class_243 method_24829(class_1309 passenger) {
        return new class_243(x, method_5829().field_1325, z);
    }

    public void updatePassenger(class_1297 passenger) {
        method_5865(passenger, class_1297::method_5814);
    }

    protected void method_5865(class_1297 passenger, class_4738 updater) {
        updater.accept(passenger, x, y + type.height(), z);
    }

    public void method_5644(class_1297 passenger) {
    }

    /** Turns the entity's look; a rider's vehicle is told. */
    public void look(float yaw, float pitch) {
        method_36456(yaw);
        setPitch(pitch);
        method_5847(yaw);
        if (vehicle != null) vehicle.method_5644(this);
    }

    @FunctionalInterface
    public interface class_4738 {
        void accept(class_1297 entity, double x, double y, double z);
    }
}
