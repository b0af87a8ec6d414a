// Stand-in for Minecraft's Screen.
package net.minecraft;

public abstract class class_437 {
    protected final class_2561 title;
    public int width;
    public int height;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    /**
     * Takes no client, unlike Minecraft's screen.
     */
    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
    }
}
