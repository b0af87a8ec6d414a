// Stand-in for Minecraft's ClientPlayerInteractionManager: the client's side of a right click.
package net.minecraft;

import standin.Game;

public class class_636 {
    /** The loader's hook runs on the client first; unless it failed, the click goes on to the server. */
    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hit) {
        class_1269 result = Game.current().hooks.useBlock(player, player.method_37908(), hand, hit);
        if (result == class_1269.FAIL) return result;
        class_1269 server = Game.current().serverPlayer().interactBlock(hand, hit);
        return result != class_1269.field_5811 ? result : server;
    }
}
