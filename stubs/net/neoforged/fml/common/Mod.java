// Stand-in for NeoForge's @Mod: marks the mod's entry class, constructed by the loader.
package net.neoforged.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The constructor may take the mod's {@code IEventBus} and its {@code ModContainer}, in any order. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    /** The mod id, as in neoforge.mods.toml. */
    String value();
}
