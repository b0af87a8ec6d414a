// Stand-in for Minecraft's TeleportTarget: where a respawn or teleport puts the entity.
package net.minecraft;

public record class_5454(class_3218 world, class_243 pos, class_243 velocity, float yaw, float pitch, class_9823 post) {
    @FunctionalInterface
    public interface class_9823 {
        class_9823 NONE = entity -> {
        };

        void onTransition(class_1297 entity);
    }
}
