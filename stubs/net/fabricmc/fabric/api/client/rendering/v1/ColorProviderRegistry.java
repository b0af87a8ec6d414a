// Stand-in for Fabric API's ColorProviderRegistry (item tints only).
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_1935;
import net.minecraft.class_310;
import net.minecraft.class_326;

public final class ColorProviderRegistry {
    public static final ColorProviderRegistry ITEM = new ColorProviderRegistry();

    private ColorProviderRegistry() {
    }

    /** Hands the provider to the client's item colours for each item. */
    public void register(class_326 provider, class_1935... items) {
        class_310.method_1551().itemColors.register(provider, items);
    }
}
