// Stand-in for Forge's player interaction events.
package net.minecraftforge.event.entity.player;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.world.InteractionResult;
import net.minecraftforge.eventbus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class PlayerInteractEvent extends Event {
    private final class_1657 player;
    private final class_1937 level;
    private final class_2338 pos;

    protected PlayerInteractEvent(class_1657 player, class_1937 level, class_2338 pos) {
        this.player = player;
        this.level = level;
        this.pos = pos;
    }

    public class_1657 getEntity() {
        return player;
    }

    public class_1937 getLevel() {
        return level;
    }

    public class_2338 getPos() {
        return pos;
    }

    /**
     * A right click on a block, on the client and then on the server. Cancelled, it stops the
     * block's own use and the click answers the cancellation result.
     */
    public static final class RightClickBlock extends PlayerInteractEvent implements ICancellableEvent {
        private InteractionResult cancellationResult = InteractionResult.PASS;

        public RightClickBlock(class_1657 player, class_1937 level, class_2338 pos) {
            super(player, level, pos);
        }

        public InteractionResult getCancellationResult() {
            return cancellationResult;
        }

        public void setCancellationResult(InteractionResult result) {
            cancellationResult = result;
        }
    }
}
