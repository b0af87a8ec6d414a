// Stand-in for Minecraft's SimpleMenuProvider under its Mojang name: a menu factory with a title.
package net.minecraft.world;

import net.minecraft.class_1270;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_3908;

public final class SimpleMenuProvider implements class_3908 {
    private final class_1270 factory;
    private final class_2561 title;

    public SimpleMenuProvider(class_1270 factory, class_2561 title) {
        this.factory = factory;
        this.title = title;
    }

    @Override
    public class_2561 method_5476() {
        return title;
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player) {
        return factory.createMenu(syncId, inventory, player);
    }
}
