// Stand-in for Minecraft's ClientPlayerEntity: the client's copy of the player.
package net.minecraft;

public class class_746 extends class_742 {
    public class_746(class_638 world) {
        super(world);
    }

    /** Takes the server player's position, look and inventory. */
    public void follow(class_3222 player) {
        method_33574(player.method_19538());
        method_36456(player.method_36454());
        setPitch(player.getPitch());
        creative = player.creative;
        sneaking = player.sneaking;
        for (int i = 0; i < method_31548().method_5439(); i++)
            method_31548().method_5447(i, player.method_31548().method_5438(i).method_7972());
        method_31548().field_7545 = player.method_31548().field_7545;
    }
}
