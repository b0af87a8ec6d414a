// Stand-in for Forge's NetworkHooks: opening a menu with extra data for the client's menu.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3908;

public final class NetworkHooks {
    private NetworkHooks() {
    }

    /** Opens the menu on the server and the client; {@code extraData} writes what the client's menu type reads. */
    public static void openScreen(class_3222 player, class_3908 provider, Consumer<class_2540> extraData) {
        player.openMenu(provider, extraData);
    }
}
