// Stand-in for Forge's listener priorities; the same order as the real NeoForge bus's, which they map to by name.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST,
    HIGH,
    NORMAL,
    LOW,
    LOWEST
}
