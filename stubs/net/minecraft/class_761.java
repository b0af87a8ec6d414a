// Stand-in for Minecraft's WorldRenderer: the light at a block, from the time of day.
package net.minecraft;

public final class class_761 {
    private class_761() {
    }

    public static int method_23794(class_1937 world, class_2338 pos) {
        int sky = world.isDay() ? 15 : 4;
        return sky << 20;
    }
}
