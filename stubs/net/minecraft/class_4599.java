// Stand-in for Minecraft's BufferBuilderStorage.
package net.minecraft;

public final class class_4599 {
    private final class_4597.class_4598 entities;

    /**
     * Its buffers only record into draws.
     */
    public class_4599(java.util.List<String> draws) {
        entities = new class_4597.class_4598(draws);
    }

    public class_4597.class_4598 method_23000() {
        return entities;
    }
}
