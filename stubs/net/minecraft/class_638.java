// Stand-in for Minecraft's ClientWorld: the client's copy of the level the player is in.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> key, class_5455 registries) {
        super(key, true, 0L, registries);
    }

    /** Each block change reaches the client's listeners here. */
    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        events.add("client block " + pos + " " + newState);
    }

    /** Takes the server level's blocks and time. */
    public void copy(class_3218 level) {
        blocks.clear();
        blocks.putAll(level.blocks());
        time = level.method_8510();
        timeOfDay = level.method_8532();
    }
}
