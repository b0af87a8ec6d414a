// Stand-in for Minecraft's block state Property: a name and its values.
package net.minecraft;

import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;

    protected class_2769(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract List<T> values();

    @Override
    public String toString() {
        return name;
    }
}
