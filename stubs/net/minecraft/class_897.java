// Stand-in for Minecraft's EntityRenderer.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected class_897(class_5617.class_5618 context) {
    }

    /** Draws the entity; records what was drawn. */
    public abstract void render(T entity, class_4587 pose, java.util.List<String> draws);
}
