// Stand-in for Minecraft's HandledScreen: a menu's screen, centred, drawing its background then its slots.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;
    protected int field_25270;
    private int mouseX;
    private int mouseY;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.field_25270 = field_2779 - 94;
    }

    public T handler() {
        return field_2797;
    }

    public int backgroundHeight() {
        return field_2779;
    }

    @Override
    protected void method_25426() {
        field_2776 = (width - field_2792) / 2;
        field_2800 = (height - field_2779) / 2;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        method_2389(graphics, partialTick, mouseX, mouseY);
        for (class_1735 slot : field_2797.field_7761)
            if (slot.method_7681())
                graphics.draws.add("item " + slot.method_7677() + " at " + (field_2776 + slot.field_7873) + "," + (field_2800 + slot.field_7872));
    }

    protected abstract void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY);

    /** The tooltip of the slot under the mouse. */
    protected void method_2380(class_332 graphics, int mouseX, int mouseY) {
        // Checks each slot's 16-pixel square itself, where Minecraft's screen also counts a pixel
        // round it and shows no tooltip while an item is on the cursor.
        for (class_1735 slot : field_2797.field_7761)
            if (slot.method_7681() && mouseX >= field_2776 + slot.field_7873 && mouseX < field_2776 + slot.field_7873 + 16
                    && mouseY >= field_2800 + slot.field_7872 && mouseY < field_2800 + slot.field_7872 + 16)
                graphics.draws.add("tooltip " + slot.method_7677());
    }
}
