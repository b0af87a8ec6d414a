// Stand-in for Minecraft's Formatting: the colours the mod uses.
package net.minecraft;

public enum class_124 {
    field_1060("green"), field_1061("red"), field_1065("gold");

    private final String name;

    class_124(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
