// Stand-in for Minecraft's BlockSoundGroup.
package net.minecraft;

/**
 * Only a name, shown by toString; Minecraft's groups carry their sounds, volume and pitch.
 */
public final class class_2498 {
    public static final class_2498 STONE = new class_2498("stone");
    public static final class_2498 field_11547 = new class_2498("wood");
    public static final class_2498 field_11533 = new class_2498("metal");
    private final String name;

    private class_2498(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
