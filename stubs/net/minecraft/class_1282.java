// Stand-in for Minecraft's DamageSource.
package net.minecraft;

public class class_1282 {
    private final class_6880<class_8110> type;

    /**
     * Keeps no attacker or position, unlike Minecraft's.
     */
    public class_1282(class_6880<class_8110> type) {
        this.type = type;
    }

    public class_6880<class_8110> type() {
        return type;
    }

    @Override
    public String toString() {
        return type instanceof class_6880.class_6883<class_8110> entry ? entry.key().method_29177().toString() : type.comp_349().msgId();
    }
}
