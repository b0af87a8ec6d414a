// Stand-in for Minecraft's PlayerEntity: inventory, menus, messages, creative, sneaking and sleep.
package net.minecraft;

import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    public final class_1723 field_7498 = new class_1723(inventory);
    public class_1703 field_7512 = field_7498;
    public boolean creative;
    public boolean sneaking;
    /** Stand-in: the messages this player was sent, "chat: ..." or "action bar: ...". */
    public final List<String> messages = new ArrayList<>();

    protected class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
    }

    @Override
    public double eyeHeight() {
        return 1.62;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    @Override
    public class_1799 method_6047() {
        return inventory.mainHand();
    }

    @Override
    public class_1799 method_6079() {
        return inventory.method_5438(40);
    }

    public boolean method_7337() {
        return creative;
    }

    public boolean method_21823() {
        return sneaking;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add((overlay ? "action bar: " : "chat: ") + message);
    }

    public OptionalInt method_17355(class_3908 factory) {
        return OptionalInt.empty();
    }

    public void method_7346() {
        field_7512 = field_7498;
    }

    /** Starts sleeping in the bed at pos, or says why not. */
    public Either<class_1658, Unit> method_7269(class_2338 pos) {
        // Unlike the server player's check, there is no obstruction or nearby-monster test, so no
        // OBSTRUCTED or NOT_SAFE result arises.
        if (isSleeping() || !method_5805()) return Either.left(class_1658.OTHER_PROBLEM);
        if (!class_2244.method_27352(world)) return Either.left(class_1658.NOT_POSSIBLE_HERE);
        class_243 bed = class_243.method_24955(pos);
        if (Math.abs(method_23317() - bed.field_1352) > 3 || Math.abs(method_23318() - bed.field_1351) > 2
                || Math.abs(method_23321() - bed.field_1350) > 3) return Either.left(class_1658.TOO_FAR_AWAY);
        setSpawnPoint(pos);
        if (world.isDay()) return Either.left(class_1658.NOT_POSSIBLE_NOW);
        sleep(pos);
        return Either.right(Unit.INSTANCE);
    }

    protected void setSpawnPoint(class_2338 pos) {
    }

    /** Where a respawn at pos puts the player: a forced spawn point with room, else nothing. */
    public static Optional<class_243> method_26091(class_3218 world, class_2338 pos, float angle, boolean forced, boolean alive) {
        // Beds and respawn anchors are ignored here, while Minecraft checks them and, for a forced
        // spawn, also checks the block above.
        class_243 at = class_243.method_24955(pos);
        return forced && world.method_8320(pos).collisionShape().method_1110() ? Optional.of(at) : Optional.empty();
    }

    /**
     * Lacks Minecraft's OBSTRUCTED and NOT_SAFE values and uses literal text where Minecraft uses
     * translation keys.
     */
    public enum class_1658 {
        NOT_POSSIBLE_HERE(null),
        NOT_POSSIBLE_NOW("You can sleep only at night"),
        TOO_FAR_AWAY("You may not rest now; the bed is too far away"),
        OTHER_PROBLEM(null);

        private final String message;

        class_1658(String message) {
            this.message = message;
        }

        public class_2561 method_19206() {
            return message == null ? null : class_2561.method_43470(message);
        }
    }
}
