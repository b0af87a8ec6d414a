// Stand-in for NeoForge's server stopping event.
package net.neoforged.neoforge.event.server;

import net.neoforged.bus.api.Event;

public final class ServerStoppingEvent extends Event {
}
