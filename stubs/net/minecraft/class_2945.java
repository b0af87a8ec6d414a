// Stand-in for Minecraft's DataTracker: nothing is tracked in the stand-in; the builder is handed to initDataTracker.
package net.minecraft;

public class class_2945 {
    public static class class_9222 {
        public class_9222(class_1297 entity) {
        }
    }
}
