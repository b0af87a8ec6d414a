// Stand-in for NeoForge's payload context. The stand-in's handlers run on the client main thread and need nothing from it.
package net.neoforged.neoforge.network.handling;

public interface IPayloadContext {
}
