// Stand-in for Forge's @Mod: marks the mod's entry class, constructed by the loader.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraftforge.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    /** The mod id, as in mods.toml. */
    String value();

    /** A class whose static {@code @SubscribeEvent} methods the loader registers on a bus. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface EventBusSubscriber {
        /** The physical sides it is registered on. */
        Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};

        /** Empty: the mod of the file holding the class. */
        String modid() default "";

        Bus bus() default Bus.FORGE;

        enum Bus {
            /** MinecraftForge.EVENT_BUS, the game's events. */
            FORGE,
            /** The mod's own bus: registration and setup events. */
            MOD
        }
    }
}
