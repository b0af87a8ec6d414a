// Stand-in for Minecraft's ModelTransformationMode.
package net.minecraft;

public enum class_811 {
    field_4322, FIRST_PERSON_LEFT_HAND, GUI
}
