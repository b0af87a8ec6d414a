// Stand-in for Minecraft's WorldView.
package net.minecraft;

public interface class_4538 {
    boolean method_22340(class_2338 pos);

    class_5455 method_30349();
}
