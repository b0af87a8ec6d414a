// Stand-in for Minecraft's DamageType, read from data/<ns>/damage_type/<path>.json.
package net.minecraft;

public record class_8110(String msgId, float exhaustion) {
}
