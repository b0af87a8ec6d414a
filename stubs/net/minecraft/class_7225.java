// Stand-in for Minecraft's RegistryWrapper and its WrapperLookup (handed through saving and loading).
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
