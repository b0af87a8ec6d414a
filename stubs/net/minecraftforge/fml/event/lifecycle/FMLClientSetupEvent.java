// Stand-in for Forge's client setup event (mod bus).
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public final class FMLClientSetupEvent extends Event {
    /** The stand-in posts this on the main thread, so the work runs at once. */
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
