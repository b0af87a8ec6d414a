// Stand-in for Minecraft's BlockEntity: the decoration blocks have none; only the type is handed through break events.
package net.minecraft;

public abstract class class_2586 {
}
