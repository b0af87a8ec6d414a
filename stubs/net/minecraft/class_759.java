// Stand-in for Minecraft's HeldItemRenderer: records the first-person items, each layer with its item colour.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import org.joml.Vector3f;

public class class_759 {
    private final class_325 itemColors;
    private final List<String> draws;

    public class_759(class_325 itemColors, List<String> draws) {
        this.itemColors = itemColors;
        this.draws = draws;
    }

    /** One hand's item in first person. */
    public void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swing, class_1799 stack,
                            float equip, class_4587 pose, class_4597 buffers, int light) {
        // An empty stack draws nothing here, while Minecraft draws the bare arm for an empty main
        // hand; swing, equip progress and pitch are ignored.
        if (!stack.method_7960())
            method_3233(player, stack, hand == class_1268.field_5808 ? class_811.field_4322 : class_811.FIRST_PERSON_LEFT_HAND,
                    hand != class_1268.field_5808, pose, buffers, light);
    }

    /** Draws the item's model layers (models/item/<path>.json), each tinted by the item colours. */
    public void method_3233(class_1309 entity, class_1799 stack, class_811 mode, boolean leftHanded, class_4587 pose,
                            class_4597 buffers, int light) {
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        Vector3f at = pose.method_23760().method_23761().transformPosition(new Vector3f(), new Vector3f());
        StringBuilder layers = new StringBuilder();
        JsonObject textures = model(id);
        for (int layer = 0; textures != null && textures.has("layer" + layer); layer++)
            layers.append(" layer").append(layer).append(' ').append(textures.get("layer" + layer).getAsString())
                    .append(" #").append(Integer.toHexString(itemColors.getColor(stack, layer)).toUpperCase(Locale.ROOT));
        draws.add(String.format(Locale.ROOT, "item %s %s at (%.2f, %.2f, %.2f)%s", id, mode, at.x, at.y, at.z, layers));
    }

    private static JsonObject model(class_2960 id) {
        String file = "assets/" + id.method_12836() + "/models/item/" + id.method_12832() + ".json";
        try (InputStream in = class_759.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) return null;
            JsonObject model = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // Only this model's own textures are read; layers from a parent model are not
            // inherited, unlike Minecraft's model loading.
            return model.has("textures") ? model.getAsJsonObject("textures") : null;
        } catch (IOException exception) {
            return null;
        }
    }
}
