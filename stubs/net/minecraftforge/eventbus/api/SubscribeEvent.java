// Stand-in for Forge's @SubscribeEvent: a static listener method of a class registered on a Forge bus.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {
    EventPriority priority() default EventPriority.NORMAL;

    /** Whether the method also sees events an earlier listener cancelled. */
    boolean receiveCanceled() default false;
}
