// Stand-in for Minecraft's Camera: where the view is.
package net.minecraft;

public class class_4184 {
    private class_243 pos = class_243.field_1353;

    public class_243 method_19326() {
        return pos;
    }

    public void update(class_1297 focused) {
        pos = focused.method_33571();
    }
}
