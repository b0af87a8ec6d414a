// Stand-in for Minecraft's MutableText: plain text with one formatting.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String text;
    private class_124 formatting;

    public class_5250(String text) {
        this.text = text;
    }

    /**
     * Replaces the one formatting kept, where Minecraft's style adds to earlier ones.
     */
    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    public class_124 formatting() {
        return formatting;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return formatting == null ? text : text + " [" + formatting + "]";
    }
}
