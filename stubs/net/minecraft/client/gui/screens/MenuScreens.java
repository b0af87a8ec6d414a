// Stand-in for Minecraft's MenuScreens under its Mojang name: the same registry as class_3929.
package net.minecraft.client.gui.screens;

import net.minecraft.class_1703;
import net.minecraft.class_3917;
import net.minecraft.class_3929;
import net.minecraft.class_437;

public class MenuScreens extends class_3929 {
    public static <M extends class_1703, S extends class_437> void m_96206_(class_3917<? extends M> type, class_3929.class_3930<M, S> provider) {
        method_17542(type, provider);
    }
}
