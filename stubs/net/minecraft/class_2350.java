// Stand-in for Minecraft's Direction and its Axis.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0, -1), field_11036(0, 1, 0, -1), field_11043(0, 0, -1, 2),
    field_11035(0, 0, 1, 0), field_11039(-1, 0, 0, 1), field_11034(1, 0, 0, 3);

    private final int dx;
    private final int dy;
    private final int dz;
    private final int horizontal;

    class_2350(int dx, int dy, int dz, int horizontal) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
        this.horizontal = horizontal;
    }

    public int method_10148() {
        return dx;
    }

    public int method_10164() {
        return dy;
    }

    public int method_10165() {
        return dz;
    }

    public class_2350 method_10153() {
        return switch (this) {
            case field_11033 -> field_11036;
            case field_11036 -> field_11033;
            case field_11043 -> field_11035;
            case field_11035 -> field_11043;
            case field_11039 -> field_11034;
            case field_11034 -> field_11039;
        };
    }

    /** Yaw in degrees: south 0, west 90, north 180, east 270. */
    public float method_10144() {
        return (horizontal & 3) * 90;
    }

    public class_2350 rotateYClockwise() {
        return switch (this) {
            case field_11043 -> field_11034;
            case field_11034 -> field_11035;
            case field_11035 -> field_11039;
            case field_11039 -> field_11043;
            // Up and down come back unchanged; Minecraft throws an IllegalStateException for them.
            default -> this;
        };
    }

    public boolean horizontal() {
        return horizontal >= 0;
    }

    public static class_2350 byName(String name) {
        for (class_2350 direction : values()) if (direction.toString().equals(name)) return direction;
        return null;
    }

    @Override
    public String toString() {
        return switch (this) {
            case field_11033 -> "down";
            case field_11036 -> "up";
            case field_11043 -> "north";
            case field_11035 -> "south";
            case field_11039 -> "west";
            case field_11034 -> "east";
        };
    }

    public enum class_2351 {
        field_11048, field_11052, field_11051
    }
}
