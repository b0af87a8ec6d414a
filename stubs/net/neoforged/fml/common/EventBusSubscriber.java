// Stand-in for NeoForge's @EventBusSubscriber: a class whose static @SubscribeEvent methods the loader registers on a bus.
package net.neoforged.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.neoforged.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventBusSubscriber {
    /** The physical sides it is registered on. */
    Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};

    /** Empty: the mod of the file holding the class. */
    String modid() default "";

    Bus bus() default Bus.GAME;

    enum Bus {
        /** NeoForge.EVENT_BUS, the game's events. */
        GAME,
        /** The mod's own bus: registration and setup events. */
        MOD
    }
}
