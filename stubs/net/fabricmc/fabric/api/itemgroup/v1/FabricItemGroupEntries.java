// Stand-in for Fabric API's FabricItemGroupEntries: a creative tab's entries being built.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;
import net.minecraft.class_1935;

/** Hands each added item on to the game's entries of the tab. */
public class FabricItemGroupEntries implements class_1761.class_7704 {
    private final class_1761.class_7704 entries;

    public FabricItemGroupEntries(class_1761.class_7704 entries) {
        this.entries = entries;
    }

    @Override
    public void method_45421(class_1935 item) {
        entries.method_45421(item);
    }
}
