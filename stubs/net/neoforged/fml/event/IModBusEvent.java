// Stand-in for NeoForge's marker of events posted on a mod's own bus (which accepts no others).
package net.neoforged.fml.event;

public interface IModBusEvent {
}
