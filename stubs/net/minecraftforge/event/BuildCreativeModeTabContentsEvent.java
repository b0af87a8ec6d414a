// Stand-in for Forge's creative tab contents event (mod bus): fired while a tab's entries are built.
package net.minecraftforge.event;

import net.minecraft.class_1761;
import net.minecraft.class_1935;
import net.minecraft.class_5321;
import net.minecraftforge.eventbus.api.Event;

public final class BuildCreativeModeTabContentsEvent extends Event {
    private final class_5321<class_1761> tab;
    private final class_1761.class_7704 entries;

    public BuildCreativeModeTabContentsEvent(class_5321<class_1761> tab, class_1761.class_7704 entries) {
        this.tab = tab;
        this.entries = entries;
    }

    public class_5321<class_1761> getTabKey() {
        return tab;
    }

    /** CreativeModeTab.Output#accept(ItemLike), by its SRG name: adds the item to the tab. */
    public void m_246326_(class_1935 item) {
        entries.method_45421(item);
    }
}
