// Stand-in for Minecraft's ServerPlayNetworkHandler: holds the player's connection.
package net.minecraft;

public class class_3244 {
    public final class_2535 f_9742_;

    public class_3244(class_2535 connection) {
        this.f_9742_ = connection;
    }
}
